package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.api.TrunkingMessage;

/** EventBus event of the PNAS SDK. */
public class SendMessageResultCallbackEvent {
    private final TrunkingMessage message;

    public SendMessageResultCallbackEvent(TrunkingMessage message) {
        this.message = message;
    }

    public TrunkingMessage getMessage() {
        return message;
    }
}
