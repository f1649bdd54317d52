package com.cn.talrovo.chinafree.ui.majorevents.details

import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Shows the event's notes (注意事项); confirming records them as read (when configured) and
 * closes the dialog.
 */
internal class MajoEventsDetailsActivityZysxDialog(
    val activity: MajoEventsDetailsActivity,
    private val content: CharSequence
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.popup_majo_events_text

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "注意事项"
        findViewById<TextView>(R.id.tv_content).apply {
            movementMethod = ScrollingMovementMethod.getInstance()
            text = content
        }
        findViewById<TextView>(R.id.tv_start).setOnClickListener(MajoEventsDetailsActivityZysxSaveClickListener(this))
    }
}
