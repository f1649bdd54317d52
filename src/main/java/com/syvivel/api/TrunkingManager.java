package com.syvivel.api;

/** Constants of the trunking service. */
public final class TrunkingManager {

    /** Path of the PTT extension's version file on the update server. */
    public static final String PTT_EXTENSION_VERSION_DOWNLOAD = "/pttextension/version.xml";

    private TrunkingManager() {
    }
}
