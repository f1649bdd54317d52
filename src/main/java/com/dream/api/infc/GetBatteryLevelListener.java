package com.dream.api.infc;

/** Callback of the device SDK (GetBatteryLevelListener). */
public interface GetBatteryLevelListener {
    void onCallBack(int level);
}
