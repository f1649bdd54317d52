package com.syvivel.pnaslibraryapi.callback;

import android.os.Bundle;

/** EventBus event of the PNAS SDK. */
public class BitrateReportedCallbackEvent {
    private final Bundle bitrate;

    public BitrateReportedCallbackEvent(Bundle bitrate) {
        this.bitrate = bitrate;
    }

    public Bundle getBitrate() {
        return bitrate;
    }
}
