package com.dream.api.manager.ens;

/** Manager interface of the device SDK (implemented by EnsCommonManagerImpl*, reached through SDKManager). */
public interface EnsCommonManager {
    void setEnsPowerLevel(int nPowerLevel, SetEnsPowerLevelListener listener);
    int getEnsPowerLevel();
    int getCurrentMode();
}

