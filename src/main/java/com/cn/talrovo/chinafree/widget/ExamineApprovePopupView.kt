/*
 * Shows a centered popup with a title supplied by the caller and a text field. Submit dismisses
 * the popup and passes the field's text, which may be empty, to the callback. Cancel only
 * dismisses.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.allen.library.SuperButton
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.librarybase.utils.AppManager

class ExamineApprovePopupView(context: Context,private val title: String, private val callback: (String) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_examine_approve_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).let {
            it.text = title
        }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            val spyj = findViewById<RadiusEditText>(R.id.ret_lyms).text.toString()
            // The text is read first, and the popup is dismissed before the callback runs.
            dismiss()
            callback(spyj)
        }

        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Works on the activity that AppManager reports as current. peekDecorView returns null when
     * that window has no decor view yet, and in that case the keyboard is left alone.
     */
    fun hideInput() {
        val imm: InputMethodManager = AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = AppManager.currentActivity().getWindow().peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().getWindow().getDecorView().getWindowToken(), 0)
        }
    }
}
