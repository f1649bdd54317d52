package com.dream.api.manager.tftsb;

import com.dream.api.utils.ProxyFactory;

/** Holds the tftsb managers of the radio, each created once behind the SDK's proxy. */
public class TftsbManagerImpl implements TftsbManager {

    private volatile ConfigManager mConfigManager;

    @Override
    public ConfigManager getConfigManager() {
        if (mConfigManager == null) {
            synchronized (ConfigManager.class) {
                if (mConfigManager == null) {
                    mConfigManager = ProxyFactory.newInstance().getProxyManager(new ConfigManagerImpl(), ConfigManager.class);
                }
            }
        }
        return mConfigManager;
    }

    private volatile RegistrationManager mRegistrationManager;

    @Override
    public RegistrationManager getRegistrationManager() {
        if (mRegistrationManager == null) {
            synchronized (RegistrationManager.class) {
                if (mRegistrationManager == null) {
                    mRegistrationManager = ProxyFactory.newInstance().getProxyManager(new RegistrationManagerImpl(), RegistrationManager.class);
                }
            }
        }
        return mRegistrationManager;
    }

    private volatile SDSManager mSDSManager;

    @Override
    public SDSManager getSDSManager() {
        if (mSDSManager == null) {
            synchronized (SDSManager.class) {
                if (mSDSManager == null) {
                    mSDSManager = ProxyFactory.newInstance().getProxyManager(new SDSManagerImpl(), SDSManager.class);
                }
            }
        }
        return mSDSManager;
    }
}
