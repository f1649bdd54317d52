package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by ConfigManagerImpl*, reached through SDKManager). */
public interface ConfigManager {
    String getDeviceSN();
    void applyCamera();
    void releaseMedia(int type);
    void setGpsStatus(boolean enable);
    void setHomeKeyDisable(boolean isDisable);
    void setScreenSleep();
    void setChannelTipsEnable(boolean enable);
}

