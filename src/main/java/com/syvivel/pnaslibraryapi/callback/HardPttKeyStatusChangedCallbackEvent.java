package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class HardPttKeyStatusChangedCallbackEvent {
    private final int keyStatus;

    public HardPttKeyStatusChangedCallbackEvent(int keyStatus) {
        this.keyStatus = keyStatus;
    }

    public int getKeyStatus() {
        return keyStatus;
    }
}
