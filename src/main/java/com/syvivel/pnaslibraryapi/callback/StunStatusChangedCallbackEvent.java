package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class StunStatusChangedCallbackEvent {
    private final int stunStatus;

    public StunStatusChangedCallbackEvent(int stunStatus) {
        this.stunStatus = stunStatus;
    }

    public int getStunStatus() {
        return stunStatus;
    }
}
