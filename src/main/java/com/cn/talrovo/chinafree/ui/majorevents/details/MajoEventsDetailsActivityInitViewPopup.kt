package com.cn.talrovo.chinafree.ui.majorevents.details

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Shows the event's handling plan (处置方案) text; the button closes it.
 */
internal class MajoEventsDetailsActivityInitViewPopup(
    private val listener: View.OnClickListener,
    private val content: CharSequence,
    activity: MajoEventsDetailsActivity
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.popup_majo_events_text

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "处置方案"
        findViewById<TextView>(R.id.tv_content).apply {
            movementMethod = ScrollingMovementMethod.getInstance()
            text = content
        }
        findViewById<TextView>(R.id.tv_start).setOnClickListener { dismiss() }
    }
}
