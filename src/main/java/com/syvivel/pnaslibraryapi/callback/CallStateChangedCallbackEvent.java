package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingCallSession;

/** EventBus event of the PNAS SDK. */
public class CallStateChangedCallbackEvent {
    private final int accountId;
    private final TrunkingCallSession callSession;

    public CallStateChangedCallbackEvent(int accountId, TrunkingCallSession callSession) {
        this.accountId = accountId;
        this.callSession = callSession;
    }

    public int getAccountId() {
        return accountId;
    }

    public TrunkingCallSession getCallSession() {
        return callSession;
    }
}
