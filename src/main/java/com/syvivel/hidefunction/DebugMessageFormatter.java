package com.syvivel.hidefunction;

/** Wraps a debug reply so the operator's client can tell it from a chat message. */
public final class DebugMessageFormatter {

    private DebugMessageFormatter() {
    }

    public static String format(String message) {
        return "[debug] " + message;
    }
}
