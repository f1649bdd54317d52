package com.syvivel.pnaslibraryapi;

import com.syvivel.utils.PnasLogger;

/** Messages of the trunking service (this build's service carries no messaging: sends are logged). */
public class PnasMessageUtil {

    private static final PnasMessageUtil INSTANCE = new PnasMessageUtil();

    public static PnasMessageUtil getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public boolean sendTextMessage(String text, String toUdn, boolean group) {
        PnasLogger.info("PnasMessageUtil", "text to " + toUdn + (group ? " (group)" : "") + ": not delivered, no message server");
        return false;
    }

    public void uploadMediaMessage(long messageId, int messageType) {
        PnasLogger.info("PnasMessageUtil", "media message " + messageId + " type " + messageType + ": not uploaded");
    }
}
