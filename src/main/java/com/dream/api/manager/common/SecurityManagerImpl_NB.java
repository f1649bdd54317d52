/*
 * Backs SecurityManager with the DSP security manager: initManager runs initSecurityManager, and
 * key lookups pass keyType straight to getSecurityKey.
 */
package com.dream.api.manager.common;

import com.dream.api.base.BaseManagerImpl;

class SecurityManagerImpl_NB extends BaseManagerImpl implements com.dream.api.infc.SecurityManager  {

    @Override
    public void initManager() {
        initSecurityManager();
    }

    public byte[] getDecryptedKeyByType(int keyType) {
        return mDspSecurityManager.getSecurityKey(keyType);
    }
}
