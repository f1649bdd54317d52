package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by BatteryManagerImpl*, reached through SDKManager). */
public interface BatteryManager {
    void getBatteryLife(GetBatteryLevelListener getBatteryLevelListener);
}

