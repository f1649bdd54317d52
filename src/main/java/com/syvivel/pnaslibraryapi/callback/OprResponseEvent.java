package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class OprResponseEvent {
    private final int operation;
    private final int result;
    private final String method;

    public OprResponseEvent(int operation, int result, String method) {
        this.operation = operation;
        this.result = result;
        this.method = method;
    }

    public int getOperation() {
        return operation;
    }

    public int getResult() {
        return result;
    }

    public String getMethod() {
        return method;
    }
}
