/*
 * No-op TFCardManager: sending data and registering or removing listeners do nothing, so no reply
 * is delivered from this class.
 */
package com.dream.api.manager.common;

import com.dream.api.infc.TFCardListener;
import com.dream.api.infc.TFCardManager;

/**
 * @Description: 与TF卡通信
 */
class TFCardManagerImpl_Default implements TFCardManager {

    @Override
    public void sendDatatoTFCard(byte[] data) {
    }

    @Override
    public void registerListener(TFCardListener tfCardListener) {

    }

    @Override
    public void unregisterListener(TFCardListener tfCardListener) {

    }
}
