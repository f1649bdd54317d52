package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class SilentModeChangedCallbackEvent {
    private final int silent;

    public SilentModeChangedCallbackEvent(int silent) {
        this.silent = silent;
    }

    public int getSilent() {
        return silent;
    }
}
