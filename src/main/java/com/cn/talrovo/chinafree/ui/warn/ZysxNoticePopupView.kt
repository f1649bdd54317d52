/*
 * Shows a centred confirm-style popup titled 注意事项 whose body is the text in the given
 * StringBuilder, read when the popup content is initialised. The cancel button and its divider are
 * hidden, leaving 确定 as the only action; its click is handled by ZysxConfirmClickListener with
 * this popup.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.galsafen.imlibrary.R
import com.lxj.xpopup.core.CenterPopupView

class ZysxNoticePopupView(val activity: NewCaseDetailsV2Activity, private val sb: StringBuilder, context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return com.cn.talrovo.chinafree.R.layout._xpopup_center_impl_confirm_custom
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = "注意事项"
        findViewById<TextView>(R.id.tv_content).text = sb.toString()
        findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
        // Lets long notice text scroll inside the TextView instead of being clipped.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        findViewById<View>(com.cn.talrovo.chinafree.R.id.xpopup_divider2).visibility = View.GONE
        findViewById<TextView>(R.id.tv_confirm).text = "确定"
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(ZysxConfirmClickListener(this))
    }
}
