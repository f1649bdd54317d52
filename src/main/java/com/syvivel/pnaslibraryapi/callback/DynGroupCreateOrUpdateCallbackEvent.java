package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class DynGroupCreateOrUpdateCallbackEvent {
    private final int operation;
    private final int resultCode;
    private final String groupName;
    private final String groupNumber;

    public DynGroupCreateOrUpdateCallbackEvent(int operation, int resultCode, String groupName, String groupNumber) {
        this.operation = operation;
        this.resultCode = resultCode;
        this.groupName = groupName;
        this.groupNumber = groupNumber;
    }

    public int getOperation() {
        return operation;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }
}
