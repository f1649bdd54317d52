package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class ContactChangedCallbackEvent {
    private final int status;
    private final String udn;

    public ContactChangedCallbackEvent(int status, String udn) {
        this.status = status;
        this.udn = udn;
    }

    public int getStatus() {
        return status;
    }

    public String getUdn() {
        return udn;
    }
}
