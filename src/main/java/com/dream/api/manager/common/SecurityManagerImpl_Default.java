/*
 * Placeholder SecurityManager that returns null for every key type.
 */
package com.dream.api.manager.common;

class SecurityManagerImpl_Default implements com.dream.api.infc.SecurityManager {

    @Override
    public byte[] getDecryptedKeyByType(int keyType) {
        return null;
    }
}
