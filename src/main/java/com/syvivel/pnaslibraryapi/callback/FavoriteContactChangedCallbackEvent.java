package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class FavoriteContactChangedCallbackEvent {
    private final int status;
    private final String udn;

    public FavoriteContactChangedCallbackEvent(int status, String udn) {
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
