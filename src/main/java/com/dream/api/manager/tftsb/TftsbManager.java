package com.dream.api.manager.tftsb;

/** Entry to the tftsb managers of the radio. */
public interface TftsbManager {
    ConfigManager getConfigManager();
    RegistrationManager getRegistrationManager();
    SDSManager getSDSManager();
}
