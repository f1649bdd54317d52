package com.dream.api.manager.tftsb;

import com.dream.api.bean.DsTftsbPDialScheme;

/** Manager interface of the device SDK (implemented by ConfigManagerImpl*, reached through SDKManager). */
public interface ConfigManager {
    int getTftsbNetMode();
    int getTftsbISSI();
    void setTftsbTDuplexMode(int mode);
    int getTftsbTDuplexMode();
    DsTftsbPDialScheme getTftsbPDialScheme();
    int getTftsbMccLength();
    int getTftsbMncLength();
    int getTftsbDFrequency();
    void registerTftsbConfigurationListener(ConfigListener configListener);
    void unRegisterTftsbConfigurationListener(ConfigListener configListener);
    int TFTSB_P_Get_TxI();
    void registerListener(com.dream.api.manager.tftsb.TftsbConfigurationManagerListener listener);
    void unregisterListener(com.dream.api.manager.tftsb.TftsbConfigurationManagerListener listener);
}

