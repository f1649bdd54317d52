/*
 * Places a wrap-content, undimmed dialog fragment at explicit screen coordinates, usually just
 * under an anchor view. The anchor overload gets the coordinates from locationBelow. The
 * coordinate overload stores them in left and top before showing. initDialog then copies them into
 * the window's x and y when the base class applies layout params in onStart.
 */
package com.cn.talrovo.chinafree.base

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.cn.talrovo.chinafree.exptensions.dp2px

abstract class BaseAncDialog<VB : ViewBinding> : BaseVBDialogFragment<VB>() {

    /**
     * Screen position just below the anchor view, excluding the status bar.
     */
    open fun locationBelow(anc: View): IntArray {
        val location = IntArray(2)
        anc.getLocationOnScreen(location)
        // The anchor height is added and the status bar height is subtracted. For example, anchor
        // top 300, height 100 and status bar 60 give 340.
        location[1] += (anc.height - getStatusBarHeight(anc))
        return location
    }

    open fun show(manager: FragmentManager, tag: String?, x: Int, y: Int) {
        left = x
        top = y
        super.show(manager, tag)
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(view: View): Int {
        // Uses 20dp when the system dimension is missing or the lookup throws.
        return try {
            val resourceId = view.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                view.resources.getDimensionPixelSize(resourceId)
            } else dp2px(20)
        } catch (e: Exception) {
            e.printStackTrace()
            dp2px(20)
        }
    }

    fun show(manager: FragmentManager, tag: String?, anc: View) {
        val location = locationBelow(anc)
        show(manager, tag, location[0], location[1])
    }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.START or Gravity.TOP
        dimAmount = 0f
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        lp.x = left
        lp.y = top
    }

    protected var left = 0
    protected var top = 0

}
