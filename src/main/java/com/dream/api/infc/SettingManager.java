package com.dream.api.infc;

import com.dream.api.utils.SDKException;

/** Manager interface of the device SDK (implemented by SettingManagerImpl*, reached through SDKManager). */
public interface SettingManager {
    void getRadioInformation(int operate, GetRadioInfoListener listener) throws SDKException;
    int getSceneMode();
    String getRadioAlias();
    byte[] getEsnNumber() throws SDKException;
    boolean getNBNetworkEnable();
    void sendWBCallStatus(int callType, int process, int ememrgency, int e2ee, String contactId, String talkingPartyId);
}

