package com.syvivel.pnaslibraryapi.callback;

/** EventBus event of the PNAS SDK. */
public class VideoWindowSizeChangedCallbackEvent {
    private final int width;
    private final int height;

    public VideoWindowSizeChangedCallbackEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
