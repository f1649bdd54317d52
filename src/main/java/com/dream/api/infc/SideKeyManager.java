package com.dream.api.infc;

/** Manager interface of the device SDK (implemented by SideKeyManagerImpl*, reached through SDKManager). */
public interface SideKeyManager {
    void addSideKeyListener(SideKeyListener sideKeyListener);
    void removeSideKeyListener(SideKeyListener sideKeyListener);
}

