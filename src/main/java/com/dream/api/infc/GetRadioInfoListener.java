package com.dream.api.infc;

/** Callback of the device SDK (GetRadioInfoListener). */
public interface GetRadioInfoListener {
    void onCallback(int result, int reply_operate, String reply_str);
}
