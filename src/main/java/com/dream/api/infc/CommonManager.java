package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by CommonManagerImpl*, reached through SDKManager). */
public interface CommonManager {
    SideKeyManager getSideKeyManager();
    MandownManager getMandownManager();
    LoneWorkerManager getLoneWorkerManager();
    DeviceManager getDeviceManager();
    LedVibrationManager getLedVibrationManager();
    AccessoryManager getAccessoryManager();
    BatteryManager getBatteryManager();
    SettingManager getSettingManager();
    TFCardManager getTFCardManager();
    com.dream.api.infc.SecurityManager getSecurityManager();
    RadioManager getRadioManager();
    MdmManger getMdmManger();
    WidgetKeyManager getWidgetKeyManager();
}

