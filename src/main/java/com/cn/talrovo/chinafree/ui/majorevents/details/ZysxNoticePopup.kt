/*
 * Shows the notice text from sb in a centered popup that reuses a confirm layout. The popup sets a
 * fixed title, makes the content visible and scrollable, hides the cancel button and the second
 * divider, and lets the confirm button only dismiss it.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView

class ZysxNoticePopup(private val activity: MajoEventsDetailsActivity, private val sb: StringBuilder, context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_center_impl_confirm_custom
    }


    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text="注意事项"
        // The builder is read once here, so later changes to sb do not update an open popup.
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).text=sb.toString()
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).visibility =View.VISIBLE
        // Scrolling lets long notices fit inside the fixed popup height.
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).movementMethod= ScrollingMovementMethod.getInstance() ; //滚动
        findViewById<TextView>(com.talrovo.pnas.R.id.tv_cancel).visibility=View.GONE
        findViewById<View>(R.id.xpopup_divider2).visibility=View.GONE
        findViewById<TextView>(com.talrovo.pnas.R.id.tv_confirm).text="确定"
        findViewById<TextView>(com.talrovo.pnas.R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
