package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class StackStartSuccessCallbackEvent {
    public final int isSuccess;
    public final int trunkingStack;

    public StackStartSuccessCallbackEvent(int isSuccess, int trunkingStack) {
        this.isSuccess = isSuccess;
        this.trunkingStack = trunkingStack;
    }

    public int getTrunkingStack() {
        return trunkingStack;
    }
}
