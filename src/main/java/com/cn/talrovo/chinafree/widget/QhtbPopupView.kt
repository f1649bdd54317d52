/*
 * Shows a centered dialog for entering a non-empty text, with two checkboxes. It returns the
 * trimmed text plus two integer flags through callback. Submit rejects blank input with a toast.
 * Both submit and cancel hide the soft keyboard before dismissing.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox

import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.utils.AppManager

class QhtbPopupView(val callback: (String, Int,Int) -> Unit, context: Context) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<RadiusEditText>(R.id.et_remarks).gravity = Gravity.TOP

        findViewById<RadiusTextView>(R.id.stvSubmit).setOnClickListener {

            val remarks = findViewById<RadiusEditText>(R.id.et_remarks).text.trim().toString()

            if (remarks.isEmpty()) {
                EasyToast.DEFAULT.show("通报内容不能为空")
                return@setOnClickListener
            }

            hideInput()
            dismiss()

            // compareTo(false) turns the negated box state into an Int. An unchecked box gives
            // true, so 1, and a checked box gives 0.
            val dx = (!findViewById<CheckBox>(R.id.cb_dx).isChecked).run { compareTo(false) }
            val tts = (!findViewById<CheckBox>(R.id.cb_tts).isChecked).run { compareTo(false) }
            callback(remarks,dx,tts)
        }

        findViewById<RadiusTextView>(R.id.stvCancel).setOnClickListener {
            hideInput()
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout._xpopup_qhtb_layout

    /**
     * Width is 90% of the window, and height is at most 60% of the screen.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9).toInt()
    }


    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .6).toInt()
    }


    /**
     * Hides the keyboard of whichever activity AppManager reports as current, using its decor
     * view's window token. It does nothing while that window has no decor view.
     */
    fun hideInput() {
        val inputmanger =
            AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = AppManager.currentActivity().window.peekDecorView()
        if (null != view) {
            inputmanger.hideSoftInputFromWindow(AppManager.currentActivity().window.decorView.windowToken, 0)
        }
    }
}
