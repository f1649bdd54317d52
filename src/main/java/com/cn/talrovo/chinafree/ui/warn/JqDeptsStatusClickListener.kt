/*
 * Opens JqDeptsStatusDialog on click, dropping clicks that come within time milliseconds of the
 * last accepted one. The timestamp is read and written on thisSingleClick rather than on the
 * clicked view v.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.os.SystemClock
import android.view.View

import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.ui.warn.dialog.JqDeptsStatusDialog

class JqDeptsStatusClickListener(private val thisSingleClick: View, private val time: Int, private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - thisSingleClick.lastClickTime >= time) {
            thisSingleClick.lastClickTime = SystemClock.elapsedRealtime()
            JqDeptsStatusDialog().show(activity.supportFragmentManager, "JqDeptsStatusDialog")
        }
    }
}
