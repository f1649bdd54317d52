package com.dream.api.manager.ens;

/** Entry to the ens managers of the radio. */
public interface EnsManager {
    ChannelCManager getChannelCManager();
    RoamCManager getRoamCManager();
    EnsCommonManager getEnsCommonManager();
    RegistrationTManager getRegistrationTManager();
    SmsCManager getSmsCManager();
    SmsTManager getSmsTManager();
}
