/*
 * Stores each event's session in the shared callSession and updates the floating call UI from it.
 * An ended or missing session closes the dialog. Otherwise the remote contact label is built, and
 * the call state chooses between the accept and PTT views and the waiting view.
 */
package com.talrovo.pnas

import androidx.lifecycle.Observer
import com.syvivel.api.TrunkingCallSession
import com.syvivel.pnaslibraryapi.PnasContactUtil
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent

object CallStateObserver : Observer<CallStateChangedCallbackEvent> {
    /**
     * 当通话状态回调时调用方法
     * @param event 通话状态变更事件
     */
    override fun onChanged(event: CallStateChangedCallbackEvent?) {
        // A null event keeps the session stored earlier, so the checks below run against that
        // session.
        if (event != null) {
            callSession = event.callSession
        }
        if (callSession == null || callSession!!.isAfterEnded) {
            hangupDialog()
            return
        }

        val callState = callSession!!.callState
        val isVideoCall = callSession!!.isVideoCall()
        var contactName: String? =
            PnasContactUtil.getInstance().getNameByUdn(callSession!!.remoteContact)
        // Label example: name Dispatch and contact 1001 give "Dispatch(1001)", and with no name
        // the label is just "1001".
        if (contactName.isNullOrEmpty()) {
            contactName = "${callSession!!.remoteContact}"
        }else{
            contactName += "(${callSession!!.remoteContact})"
        }

        // States other than the two handled below leave the UI unchanged.
        when (callState) {
            // 来电振铃
            TrunkingCallSession.STATE_CONFIRMED -> {
                // Outgoing voice calls that need PTT skip the accept view and show PTT only while
                // PnasManager.isOutPTT is false.
                if (isVideoCall || callSession!!.isIncoming || !callSession!!.isNeedPtt) {
                    showPtt(callSession!!.isNeedPtt)
                    showAccept(contactName, isVideoCall)
                } else {
                    if (!PnasManager.isOutPTT) {
                        showPtt(callSession!!.isNeedPtt)
                    }
                }
            }
            // 等待对方接听
            TrunkingCallSession.STATE_WAITING -> {
                showPtt(callSession!!.isNeedPtt)
                showWaiting(contactName, isVideoCall)
            }
        }
    }
}
