/*
 * Shows a centered popup where the user types a remark, then either submits it or cancels. Submit
 * reads the remark field's text, trims it and blocks empty input with a toast. Otherwise it closes
 * the popup and hands the trimmed text to the callback given at construction. Cancel hides the
 * soft keyboard through the current activity's window, then closes.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.librarybase.utils.AppManager

class BeizhuPopupView(private val callback: (bz: String) -> Unit, context: Context): CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_beizhu_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val etRemark = findViewById<EditLayout>(R.id.et_remarks)
        etRemark.setGravity(Gravity.TOP)

        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            // The field is read again at click time, so the latest text is used; input made only
            // of whitespace trims to empty and is rejected below.
            val bz = if(findViewById<EditLayout>(R.id.et_remarks).editText.text.trim().toString().isEmpty()){
                ""
            }else{
                findViewById<EditLayout>(R.id.et_remarks).editText.text.trim().toString()
            }
            if(bz.isNullOrEmpty()){
                EasyToast.DEFAULT.show("通报内容不能为空")
                return@setOnClickListener
            }
            // The popup is dismissed before the callback runs, so the callback receives the text
            // while the popup is already closing.
            dismiss()
            callback(bz)
        }
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener {
            hideInput()
            dismiss()
        }
    }

    /**
     * 隐藏键盘
     *
     */
    fun hideInput() {
        val imm = AppManager.currentActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = AppManager.currentActivity().getWindow().peekDecorView()
        // The token is taken only when the current activity's window already has a decor view, so
        // the keyboard is hidden only from that window.
        if (null != v) {
            imm.hideSoftInputFromWindow(AppManager.currentActivity().getWindow().getDecorView().getWindowToken(), 0)
        }
    }
}
