package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class GroupsChangedCallbackEvent {
    private final int status;

    public GroupsChangedCallbackEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
