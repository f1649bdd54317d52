package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class GroupAffiliactionNotifyResultCallbackEvent {
    private final String groupNumber;
    private final boolean success;

    public GroupAffiliactionNotifyResultCallbackEvent(String groupNumber, boolean success) {
        this.groupNumber = groupNumber;
        this.success = success;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public boolean isSuccess() {
        return success;
    }
}
