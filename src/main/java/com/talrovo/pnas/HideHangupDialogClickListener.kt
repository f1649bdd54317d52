/*
 * Hides the hangup dialog only and leaves the call running.
 */
package com.talrovo.pnas

import android.view.View
import androidx.core.view.isGone

object HideHangupDialogClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        rl_hangup_dialog?.isGone = true
    }
}
