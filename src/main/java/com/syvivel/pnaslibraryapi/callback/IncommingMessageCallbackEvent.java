package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingMessage;

/** EventBus event of the PNAS SDK. */
public class IncommingMessageCallbackEvent {
    private final TrunkingMessage message;

    public IncommingMessageCallbackEvent(TrunkingMessage message) {
        this.message = message;
    }

    public TrunkingMessage getMessage() {
        return message;
    }
}
