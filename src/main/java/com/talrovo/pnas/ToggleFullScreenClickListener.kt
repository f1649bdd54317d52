/*
 * Toggles between the floating call window and a full-screen layout, treating a visible iv_full as
 * the full-screen state. In full screen, a video call toggles only the option bar and the accept
 * and hangup row, and voice calls change nothing. Otherwise the window is stretched to the display
 * size plus the status bar height. The panels are then shown according to whether the call is
 * confirmed yet and whether it is video.
 */
package com.talrovo.pnas

import android.view.View
import androidx.core.view.isGone

object ToggleFullScreenClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
        if (iv_full?.visibility == View.VISIBLE) {
            // Both branches need a non-null callSession, because the !! throws otherwise.
            if (callSession!!.isVideoCall()) {
                // Options that are gone give isShow false, which shows both rows; visible options,
                // or a null rl_option, hide them.
                var isShow =
                    !(rl_option != null && rl_option?.visibility!! == View.GONE)
                rl_option?.isGone = isShow
                ll_accept_hangup?.isGone = isShow
            }
        } else {
            // The expand branch also needs windowManager and pnasCallLayoutParams to be set.
            pnasCallLayoutParams!!.width = windowManager!!.defaultDisplay.width
            pnasCallLayoutParams!!.height =
                windowManager!!.defaultDisplay.height + getStatusBarHeight(mContext)
            pnasCallLayoutParams!!.x = 0
            pnasCallLayoutParams!!.y = 0
            windowManager?.updateViewLayout(pnasCallFloatView, pnasCallLayoutParams)
            iv_full?.visibility = View.VISIBLE
            rl_option?.visibility = View.VISIBLE
            fl_local_camera?.visibility = View.VISIBLE
            ll_accept_hangup?.visibility = View.VISIBLE
            if (callSession!!.isBeforeConfirmed) {
                rl_waiting?.visibility = View.VISIBLE
                rl_calling?.visibility = View.GONE
            } else {
                rl_waiting?.visibility = View.GONE
                rl_calling?.visibility = View.VISIBLE
            }

            if (callSession!!.isVideoCall()) {
                rl_video?.visibility = View.VISIBLE
                iv_switch_camera?.visibility = View.VISIBLE
                resetCameraScreen(2, pnasCallFloatView!!)
            } else {
                rl_video?.visibility = View.GONE
                iv_switch_camera?.visibility = View.GONE
            }
        }
    }
}
