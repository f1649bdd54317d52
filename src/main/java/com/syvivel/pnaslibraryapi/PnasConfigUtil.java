package com.syvivel.pnaslibraryapi;

import com.syvivel.config.LogSettings;
import com.syvivel.config.Preferences;

/** SDK options the app sets before starting the trunking service; stored in {@link Preferences}. */
public class PnasConfigUtil {

    private static final PnasConfigUtil INSTANCE = new PnasConfigUtil();

    public static PnasConfigUtil getInstance() {
        return INSTANCE;
    }

    public void setPrj3000(boolean enabled) {
        Preferences.setBoolean("prj3000", enabled);
    }

    public void setUseHttps(boolean useHttps) {
        Preferences.setBoolean("use_https", useHttps);
    }

    public boolean getUseHttps() {
        return Preferences.getBoolean("use_https", false);
    }

    public void setUseDMSConfig(boolean use) {
        Preferences.setBoolean("use_dms_config", use);
    }

    public void setSaveCallLogInMessage(boolean save) {
        Preferences.setBoolean("save_call_log_in_message", save);
    }

    public void setCallSoundRecordIntoMessage(boolean record) {
        Preferences.setBoolean("call_sound_record_into_message", record);
    }

    public void setLogLevel(int level) {
        LogSettings.setLogLevel(level);
        com.syvivel.utils.PnasLogger.setLogLevel(level);
    }

    public int getLogLevel() {
        return LogSettings.getLogLevel();
    }
}
