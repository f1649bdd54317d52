/*
 * Hangs up and collapses the floating call window to a 1×1 view at position 0,0, leaving the
 * hangup dialog as it is.
 */
package com.talrovo.pnas

import android.view.View

object HangupClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        PnasManager.hangup()
        pnasCallLayoutParams!!.width = 1
        pnasCallLayoutParams!!.height = 1
        pnasCallLayoutParams!!.x = 0
        pnasCallLayoutParams!!.y = 0
        windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
    }
}
