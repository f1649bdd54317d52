/*
 * Provides an AccessoryManager for devices without accessory support: every method is empty, so
 * requests do nothing and listeners never get a callback.
 */
package com.dream.api.manager.common;

import android.os.Looper;

import com.dream.api.infc.AccessoryListener;
import com.dream.api.infc.AccessoryManager;

class AccessoryManagerImpl_Default implements AccessoryManager {

    @Override
    public void accTransparentDataWithAP(int AccType, int DataLen, byte[] Data) {

    }

    @Override
    public void addAccessoryListener(AccessoryListener listener) {

    }

    @Override
    public void addAccessoryListener(AccessoryListener listener, Looper looper) {

    }

    @Override
    public void removeAccessoryListener(AccessoryListener listener) {

    }

    @Override
    public void getCurrentAccType() {

    }
}
