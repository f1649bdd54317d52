/*
 * Stateless click handler that posts the "backSjcjHome" bottom-sheet option event on RxBus and
 * attaches no extra arguments.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.view.View
import com.cn.talrovo.chinafree.event.SjcjBottomSheetOptionEvent
import com.vincent.abcl.librarybase.event.RxBus

internal object BackHomeClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        RxBus.post(SjcjBottomSheetOptionEvent("backSjcjHome"))
    }
}
