package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by TFCardManagerImpl*, reached through SDKManager). */
public interface TFCardManager {
    void sendDatatoTFCard(byte[] data);
    void registerListener(TFCardListener tfCardListener);
    void unregisterListener(TFCardListener tfCardListener);
}

