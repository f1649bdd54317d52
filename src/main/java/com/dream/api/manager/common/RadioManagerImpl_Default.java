/*
 * Fallback RadioManager. Both numeric queries return -1 and getFrequency returns null. Every
 * register and unregister method does nothing, so listeners passed to this class are never stored
 * or called.
 */
package com.dream.api.manager.common;

import com.dream.api.infc.GroupInfoChangeListener;
import com.dream.api.infc.NetModeChangeListener;
import com.dream.api.infc.RadioCommonListener;
import com.dream.api.infc.RadioManager;

import java.util.Map;

class RadioManagerImpl_Default implements RadioManager {
    @Override
    public int getRssiValue(int type) {
        // Here, and in queryDisableStatus, -1 is the value callers receive whenever no subclass
        // supplies a real reading, whatever type is asked for.
        return -1;
    }

    @Override
    public Map getFrequency() {
        return null;
    }

    @Override
    public int queryDisableStatus() {
        return -1;
    }

    @Override
    public void registerRadioManagerListener(RadioCommonListener listener) {

    }

    @Override
    public void unRegisterRadioManagerListener(RadioCommonListener listener) {

    }

    @Override
    public void registerNetModeChangeListener(NetModeChangeListener listener) {

    }

    @Override
    public void unRegisterNetModeChangeListener(NetModeChangeListener listener) {

    }

    @Override
    public void registerGroupInfoChangeListener(GroupInfoChangeListener listener) {

    }

    @Override
    public void unRegisterGroupInfoChangeListener(GroupInfoChangeListener listener) {

    }
}
