package com.dream.api.infc;

/** Callback of the device SDK (RadioCommonListener). */
public interface RadioCommonListener {
    void onRssiValue(int rssiType, int realRssiValue);
}
