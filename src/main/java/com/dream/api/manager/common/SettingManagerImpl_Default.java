/*
 * Fallback SettingManager with fixed results: the scene mode is -1, the NB network flag is false,
 * and the alias and ESN are null. getRadioInformation and sendWBCallStatus do nothing, so a radio
 * info listener is never called back.
 */
package com.dream.api.manager.common;

import com.dream.api.infc.GetRadioInfoListener;
import com.dream.api.infc.SettingManager;
import com.dream.api.utils.SDKException;

class SettingManagerImpl_Default implements SettingManager {
    @Override
    public void getRadioInformation(int operate, GetRadioInfoListener listener) throws SDKException {

    }

    @Override
    public int getSceneMode() {
        return -1;
    }

    @Override
    public String getRadioAlias() {
        return null;
    }

    @Deprecated
    @Override
    public byte[] getEsnNumber() throws SDKException {
        return null;
    }

    @Override
    public boolean getNBNetworkEnable() {
        return false;
    }

    @Override
    public void sendWBCallStatus(int callType, int process, int ememrgency, int e2ee, String contactId, String talkingPartyId) {

    }
}
