package com.dream.api.manager.ens;

/** Manager interface of the device SDK (implemented by RegistrationTManagerImpl*, reached through SDKManager). */
public interface RegistrationTManager {
    void sendEnsTRegisterStatusQuery(int IdOfRequest);
    void setEnsTSwitchControlChannel(int ChannelType, int ChannelNumber);
    void setEnsTHandoverSwitch(int Option);
    int getEnsTSingleStationStatus();
    void getRoamStatus();
    void registerListener(EnsTRegisterManagerListener listener);
    void unregisterListener(EnsTRegisterManagerListener listener);
    void registerChannelInfoListener(ChannelInfoListener listener);
    void unRegisterChannelInfoListener(ChannelInfoListener listener);
}

