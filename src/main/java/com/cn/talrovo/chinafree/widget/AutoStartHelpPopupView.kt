/*
 * Centered auto-start help dialog with three buttons. Each button passes a code to the callback,
 * along with the current no-remind checkbox state, and then dismisses the dialog. The codes are 1
 * for late, 2 for cancel and 3 for submit. Width is capped at 90% of the window width, and height
 * at 80% of the screen height.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context

import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

import kotlinx.android.synthetic.main._xpopup_auto_start_help_layout.view.*

/**
 * 自启动帮助
 */
@SuppressLint("ViewConstructor")
class AutoStartHelpPopupView(context: Context, private val callback: ((Int, Boolean) -> Unit)) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_auto_start_help_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()

        sbtn_late.setOnClickListener {
            callback(1,rcb_no_remind.isChecked)
            dismiss()
        }

        sbtn_cancel.setOnClickListener {
            callback(2,rcb_no_remind.isChecked)
            dismiss()
        }

        sbtn_submit.setOnClickListener {
            callback(3,rcb_no_remind.isChecked)
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }
}
