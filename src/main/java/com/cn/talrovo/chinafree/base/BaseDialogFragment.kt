/*
 * Base dialog fragment that blocks duplicate showing, skips setup when restored from saved state,
 * and sizes its window on start. show and onCreateView set isShow and onDetach clears it. Together
 * with isAdded and the tag lookup, this keeps one instance from being added twice. onStart applies
 * the size, gravity and dim fields, then passes the layout params to initDialog so subclasses can
 * adjust them before they are written back.
 */
package com.cn.talrovo.chinafree.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cn.talrovo.chinafree.R

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is returned even when the dialog is dismissed below, but initData and initView
        // are skipped in that case.
        val content = initContentView(inflater, container, savedInstanceState)
        // restored from saved state without opting in: close instead of rebuilding
        if (!reCreateFromSaved && savedInstanceState != null) {
            dismiss()
        } else {
            initData(savedInstanceState)
            initView(content, savedInstanceState)
        }
        isShow = true
        return content
    }

    override fun onDetach() {
        super.onDetach()
        isShow = false
    }

    abstract fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    abstract fun initView(view: View, savedInstanceState: Bundle?)
    abstract fun initData(savedInstanceState: Bundle?)
    var isShow = false

    protected var reCreateFromSaved = false

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShow && !isAdded) {
            if (tag != null && !tag.isBlank() && manager.findFragmentByTag(tag) != null) {
                return
            }
            // Set before super.show so a repeated call made before the fragment is added is
            // rejected. It is reset if show throws.
            isShow = true
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
                isShow = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { w ->
                val lp = w.attributes
                lp.width = width
                lp.height = height
                lp.gravity = gravity
                w.setDimAmount(dimAmount)
                w.setBackgroundDrawableResource(R.drawable.bg_transparent)
                w.decorView.setPadding(0, 0, 0, 0)
                // Runs before the attributes are reassigned, so any changes a subclass makes to lp
                // take effect.
                initDialog(dialog, lp)
                w.attributes = lp
            }
        }

    }

    protected open fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {

    }

    protected var height = WindowManager.LayoutParams.WRAP_CONTENT
    protected var width = WindowManager.LayoutParams.MATCH_PARENT
    protected var gravity = Gravity.CENTER
    protected var dimAmount = .5f
    override fun getTheme(): Int {
        return R.style.style_center_dialog
    }
}
