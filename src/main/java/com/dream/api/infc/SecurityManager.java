package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by SecurityManagerImpl*, reached through SDKManager). */
public interface SecurityManager {
    byte[] getDecryptedKeyByType(int keyType);
}

