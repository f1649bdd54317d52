/*
 * Shows a centered feedback popup where the user types text while a counter tracks its length
 * against 300. Close and cancel only dismiss. Confirm rejects empty input with a toast; otherwise
 * it dismisses and hands the text to the callback. Size is capped at 80% of screen height and
 * window width.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 指令反馈
 */
class LandscapePlottingZlfkPopupView(val mContext: Context,
                                     val callBack: (String) -> Unit
) : CenterPopupView(mContext) {

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = "指令反馈"
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val tvCount = findViewById<TextView>(com.cn.talrovo.chinafree.R.id.tv_count)
        // The field and cancel button ids come from a different R package than the counter and
        // confirm button, but all must exist in the inflated layout.
        val etContent = findViewById<EditText>(com.cn.talrovo.chinafree.yyjc.R.id.et_content)
        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the raw character count, e.g. typing "abc" gives "3/300"; this listener
                // never truncates input.
                tvCount.text = "${s.toString().length}/300"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<View>(com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(com.cn.talrovo.chinafree.R.id.rtv_confirm).setOnClickListener {
            val content = etContent.text.toString()
            // Only an empty string is rejected; whitespace such as "  " passes through to the
            // callback.
            if(content.isEmpty()) {
                EasyToast.DEFAULT.show("请输入内容")
                return@setOnClickListener
            }
            // Dismissal starts before the callback receives the text.
            dismiss()
            callBack.invoke(content)
        }
    }

    override fun getMaxHeight(): Int {
        // E.g. a 2000 px screen height gives a 1600 px cap; toInt drops any fraction.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.8f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return com.cn.talrovo.chinafree.R.layout._xpopup_landscape_plotting_zlfk
    }
}
