package com.syvivel.api;

/** A text or media message of the trunking service. */
public class TrunkingMessage {

    public long messageId;
    public String from;
    public String to;
    public int messageType;
    public String content;

    @Override
    public String toString() {
        return "TrunkingMessage{id=" + messageId + ", from=" + from + ", to=" + to + ", type=" + messageType + "}";
    }
}
