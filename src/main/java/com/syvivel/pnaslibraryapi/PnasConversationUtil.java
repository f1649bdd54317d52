package com.syvivel.pnaslibraryapi;

import com.syvivel.pnaslibraryapi.callback.CallLogConversationDataBaseChangedCallbackEvent;

import org.greenrobot.eventbus.EventBus;

/** Message conversations of the trunking service (this stand-in stores call log conversations only). */
public class PnasConversationUtil {

    private static final PnasConversationUtil INSTANCE = new PnasConversationUtil();

    public static PnasConversationUtil getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void deleteAllConversation() {
        EventBus.getDefault().post(new CallLogConversationDataBaseChangedCallbackEvent());
    }
}
