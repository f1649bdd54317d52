package com.dream.api.manager.ens;

import com.dream.api.utils.ProxyFactory;

/** Holds the ens managers of the radio, each created once behind the SDK's proxy. */
public class EnsManagerImpl implements EnsManager {

    private volatile ChannelCManager mChannelCManager;

    @Override
    public ChannelCManager getChannelCManager() {
        if (mChannelCManager == null) {
            synchronized (ChannelCManager.class) {
                if (mChannelCManager == null) {
                    mChannelCManager = ProxyFactory.newInstance().getProxyManager(new ChannelCManagerImpl(), ChannelCManager.class);
                }
            }
        }
        return mChannelCManager;
    }

    private volatile RoamCManager mRoamCManager;

    @Override
    public RoamCManager getRoamCManager() {
        if (mRoamCManager == null) {
            synchronized (RoamCManager.class) {
                if (mRoamCManager == null) {
                    mRoamCManager = ProxyFactory.newInstance().getProxyManager(new RoamCManagerImpl(), RoamCManager.class);
                }
            }
        }
        return mRoamCManager;
    }

    private volatile EnsCommonManager mEnsCommonManager;

    @Override
    public EnsCommonManager getEnsCommonManager() {
        if (mEnsCommonManager == null) {
            synchronized (EnsCommonManager.class) {
                if (mEnsCommonManager == null) {
                    mEnsCommonManager = ProxyFactory.newInstance().getProxyManager(new EnsCommonManagerImpl(), EnsCommonManager.class);
                }
            }
        }
        return mEnsCommonManager;
    }

    private volatile RegistrationTManager mRegistrationTManager;

    @Override
    public RegistrationTManager getRegistrationTManager() {
        if (mRegistrationTManager == null) {
            synchronized (RegistrationTManager.class) {
                if (mRegistrationTManager == null) {
                    mRegistrationTManager = ProxyFactory.newInstance().getProxyManager(new RegistrationTManagerImpl(), RegistrationTManager.class);
                }
            }
        }
        return mRegistrationTManager;
    }

    private volatile SmsCManager mSmsCManager;

    @Override
    public SmsCManager getSmsCManager() {
        if (mSmsCManager == null) {
            synchronized (SmsCManager.class) {
                if (mSmsCManager == null) {
                    mSmsCManager = ProxyFactory.newInstance().getProxyManager(new SmsCManagerImpl(), SmsCManager.class);
                }
            }
        }
        return mSmsCManager;
    }

    private volatile SmsTManager mSmsTManager;

    @Override
    public SmsTManager getSmsTManager() {
        if (mSmsTManager == null) {
            synchronized (SmsTManager.class) {
                if (mSmsTManager == null) {
                    mSmsTManager = ProxyFactory.newInstance().getProxyManager(new SmsTManagerImpl(), SmsTManager.class);
                }
            }
        }
        return mSmsTManager;
    }
}
