package com.syvivel.pnaslibraryapi;

import com.syvivel.config.Preferences;
import com.syvivel.utils.PnasLogger;

/** Log switches of the SDK (network state and media rate logs). */
public class PnasLogcatUtil {

    private static final PnasLogcatUtil INSTANCE = new PnasLogcatUtil();

    public static PnasLogcatUtil getInstance() {
        return INSTANCE;
    }

    public void initLogcat() {
        PnasLogger.setLogLevel(PnasConfigUtil.getInstance().getLogLevel());
    }

    public void initLogcatOnService() {
        initLogcat();
    }

    /** No log server in this build: the upload is only logged. */
    public void uploadLog() {
        PnasLogger.debug("PnasLogcatUtil", "uploadLog skipped: no log server");
    }

    public boolean getMediaRateLog() {
        return Preferences.isEnabled("log_media_transport_state");
    }

    public void setMediaRateLog(boolean enabled) {
        Preferences.setBoolean("log_media_transport_state", enabled);
    }

    public void setNetworkInfoLog(boolean enabled) {
        Preferences.setBoolean("log_network_state", enabled);
    }
}
