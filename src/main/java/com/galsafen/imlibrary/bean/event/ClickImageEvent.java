package com.galsafen.imlibrary.bean.event;

import android.widget.ImageView;

/**
 * Tap on an image message: the thumbnail and the image address to show full size.
 */
public class ClickImageEvent {
    public final ImageView imageView;
    public final String url;

    public ClickImageEvent(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }
}
