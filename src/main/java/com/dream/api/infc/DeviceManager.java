package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by DeviceManagerImpl*, reached through SDKManager). */
public interface DeviceManager {
    String getCurrentDevice();
    String getDeviceSN();
    String getDeviceImei();
    int getDeviceType();
    boolean isVersionAfterTwo();
    boolean isExistShelterMode();
}

