package com.dream.api.infc;

/** Callback of the device SDK (SideKeyListener). */
public interface SideKeyListener {
    void unsolKeyStatus(int keycode, int keyOperation);
}
