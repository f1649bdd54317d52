package com.dream.api.manager.ens;

/** Manager interface of the device SDK (implemented by RoamCManagerImpl*, reached through SDKManager). */
public interface RoamCManager {
    void registerListener(EnsCRoamScanListener listener);
    void unregisterListener(EnsCRoamScanListener listener);
}

