/*
 * Opens JqLcDialog on throttled clicks and hands its show call the activity's jq_status_group
 * frame as a third argument.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.ui.warn.dialog.JqLcDialog

class JqLcClickListener(private val thisSingleClick: View, private val time: Int, private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The gate passes once at least time milliseconds have passed since the accept stored on
        // thisSingleClick. The new time is stored before the dialog opens, so a fast second tap is
        // dropped.
        if (SystemClock.elapsedRealtime() - thisSingleClick.lastClickTime >= time) {
            thisSingleClick.lastClickTime = SystemClock.elapsedRealtime()
            val dialog = JqLcDialog()
            dialog.show(activity.supportFragmentManager, "JqLcDialog",activity.findViewById<FrameLayout>(R.id.jq_status_group))

        }
    }
}
