package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class ServiceDisconnectedCallbackEvent {
    private final boolean unexpected;

    public ServiceDisconnectedCallbackEvent(boolean unexpected) {
        this.unexpected = unexpected;
    }

    public boolean isUnexpected() {
        return unexpected;
    }
}
