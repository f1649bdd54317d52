package com.dream.api.manager.data;

import com.dream.api.bean.ShortData;

/** Manager interface of the device SDK (implemented by ShortDataManagerImpl*, reached through SDKManager). */
public interface ShortDataManager {
    void addShortDataListener(ShortDataSendListener shortDataSendListener);
    void addShortDataListener(ShortDataSendListener shortDataSendListener,int imSubID);
    void removeShortDataListener(ShortDataSendListener shortDataSendListener);
    void sendShortData(ShortData shortData);
}

