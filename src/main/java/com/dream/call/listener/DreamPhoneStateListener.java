package com.dream.call.listener;

/** Phone/radio state events of the call service, delivered on the main thread. */
public interface DreamPhoneStateListener {
    void hangUp();
    void onNewCallSetup(String number);
    void onIncomingCall();
    void onCallEnd();
    void onNBRssiChange(int level);
    void onSetDefaultContact(String name);
    void onPTT(boolean b);
    void onTopButton(boolean b);
    default void onTopButtonShortClick() {
    }
    default void onTopButtonLongClick() {
    }
    default void onChannelButtonChanged(boolean b) {
    }
}
