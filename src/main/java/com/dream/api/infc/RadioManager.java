package com.dream.api.infc;

import java.util.Map;

/** Manager interface of the device SDK (implemented by RadioManagerImpl*, reached through SDKManager). */
public interface RadioManager {
    int getRssiValue(int rssiType);
    Map getFrequency();
    int queryDisableStatus();
    void registerRadioManagerListener(RadioCommonListener listener);
    void unRegisterRadioManagerListener(RadioCommonListener listener);
    void registerNetModeChangeListener(NetModeChangeListener listener);
    void unRegisterNetModeChangeListener(NetModeChangeListener listener);
    void registerGroupInfoChangeListener(GroupInfoChangeListener listener);
    void unRegisterGroupInfoChangeListener(GroupInfoChangeListener listener);
}

