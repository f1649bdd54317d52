package com.dream.api.infc;

import com.dream.api.manager.data.ShortDataManager;
import com.dream.api.manager.data.SmsManager;

/** Manager interface of the device SDK (implemented by DataManagerImpl*, reached through SDKManager). */
public interface DataManager {
    SmsManager getSmsManager();
    ShortDataManager getShortDataManager();
}

