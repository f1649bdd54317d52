/*
 * Hides the hangup dialog and hangs up. It then shrinks the shared floating call window to 1×1 at
 * the top-left corner instead of removing it.
 */
package com.talrovo.pnas

import android.view.View
import androidx.core.view.isGone

object HangupAndResetClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        rl_hangup_dialog?.isGone = true
        PnasManager.hangup()
        // Needs pnasCallLayoutParams to be set, because the !! throws if it is null.
        pnasCallLayoutParams!!.width = 1
        pnasCallLayoutParams!!.height = 1
        pnasCallLayoutParams!!.x = 0
        pnasCallLayoutParams!!.y = 0
        windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
    }
}
