package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class SimChangedCallbackEvent {

    public SimChangedCallbackEvent() {
    }
}
