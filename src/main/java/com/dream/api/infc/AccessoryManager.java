package com.dream.api.infc;

import android.os.Looper;

/** Manager interface of the device SDK (implemented by AccessoryManagerImpl*, reached through SDKManager). */
public interface AccessoryManager {
    void accTransparentDataWithAP(int AccType, int DataLen, byte[] Data);
    void addAccessoryListener(AccessoryListener listener);
    void addAccessoryListener(AccessoryListener listener, Looper looper);
    void removeAccessoryListener(AccessoryListener listener);
    void getCurrentAccType();
}

