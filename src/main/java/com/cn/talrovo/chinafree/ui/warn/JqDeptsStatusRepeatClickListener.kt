/*
 * Applies the same throttled opening of JqDeptsStatusDialog as JqDeptsStatusClickListener, under
 * the same fragment tag.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.os.SystemClock
import android.view.View

import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.ui.warn.dialog.JqDeptsStatusDialog

class JqDeptsStatusRepeatClickListener(private val thisSingleClick: View, private val time: Int, private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // elapsedRealtime counts milliseconds, so with time 1000 and the last accept at 5000, a
        // click at 5600 is dropped and one at 6000 opens the dialog.
        if (SystemClock.elapsedRealtime() - thisSingleClick.lastClickTime >= time) {
            thisSingleClick.lastClickTime = SystemClock.elapsedRealtime()
            val dialog = JqDeptsStatusDialog()
            dialog.show(activity.supportFragmentManager, "JqDeptsStatusDialog")
        }
    }
}
