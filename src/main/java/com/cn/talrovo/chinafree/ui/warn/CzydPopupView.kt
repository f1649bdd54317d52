/*
 * Shows a centered XPopup dialog with the StringBuilder's text, captured once when content
 * initializes, reusing the library's confirm-dialog view IDs inside an app layout.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.galsafen.imlibrary.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 处置方案弹窗：沿用 `_xpopup_center_impl_confirm_custom` 基础布局，
 * 标题固定为"处置方案"、隐藏取消按钮及分割线、内容标签可滚动、
 * 点击确定按钮收起弹窗。
 */
class CzydPopupView(
    private val activity: NewCaseDetailsV2Activity,
    private val sb: StringBuilder,
    context: Context,
) : CenterPopupView(context) {

    /**
     * That layout must provide every ID looked up below; a missing one yields null and a crash.
     */
    override fun getImplLayoutId(): Int = com.cn.talrovo.chinafree.R.layout._xpopup_center_impl_confirm_custom

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = "处置方案"
        findViewById<TextView>(R.id.tv_content).text = sb.toString()
        findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
        // Lets text taller than the label scroll inside it.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        // 隐藏取消按钮，移除取消按钮与确定按钮之间的分割线
        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        // This divider ID comes from the app's R, the others from the library's.
        findViewById<View>(com.cn.talrovo.chinafree.R.id.xpopup_divider2).visibility = View.GONE
        findViewById<TextView>(R.id.tv_confirm).text = "确定"
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(CzydDismissClickListener(this))
    }
}
