package com.galsafen.im_middleware;

/**
 * Foreground/background tracking of the middleware; callers use only its log tag.
 */
public class ForegroundCallbacks {
    public static final String TAG = ForegroundCallbacks.class.getName();
}
