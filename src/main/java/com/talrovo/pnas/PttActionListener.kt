/*
 * Maps press and release action codes to PTT key status calls and to the button image. The shared
 * isPttDown flag makes repeated presses or releases send the status only once.
 */
package com.talrovo.pnas

import android.view.MotionEvent
import com.syvivel.pnaslibraryapi.PnasCallUtil

object PttActionListener : Function1<Int, Unit> {
    override fun invoke(action: Int) {
        when (action) {
            // A cancelled gesture counts as a release, and status 1 is sent after the image
            // switches back.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isPttDown) {
                    iv_ptt?.setImageResource(R.mipmap.ic_ptt_false)
                    PnasCallUtil.getInstance().setPttKeyStatus(1)
                    isPttDown = false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                if (!isPttDown) {
                    // Status 0 is sent before the image changes to the pressed state.
                    PnasCallUtil.getInstance().setPttKeyStatus(0)
                    iv_ptt?.setImageResource(R.mipmap.ic_ptt_true)
                    isPttDown = true
                }
            }
        }
    }
}
