package com.dream.api.manager.tftsb;

import com.dream.api.bean.DsTftsbMNI;
import java.util.List;

/** Manager interface of the device SDK (implemented by RegistrationManagerImpl*, reached through SDKManager). */
public interface RegistrationManager {
    int getTftsbQueryTSI();
    int getTftsbTRegistrationState();
    void setTftsbMNIselect(int index);
    int getTftsbTQueryTMOMode();
    int setTftsbTMNIAutoSwitch(int Enable, int Reserved);
    int getTftsbTAutoSwitchMNI();
    List<DsTftsbMNI> getTftsbMNIList();
    int getTftsbMNIselected();
    void registerListener(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener);
    void unregisterListener(com.dream.api.manager.tftsb.TftsbRegistrationManagerListener listener);
}

