package com.syvivel.hidefunction;

import com.syvivel.config.Preferences;

/** Hidden debug switches set remotely by the PNAS server (logcat, media dumps). */
public final class DebugLogSwitch {

    private DebugLogSwitch() {
    }

    public static void setLogcatEnabled(boolean enabled) {
        Preferences.setBoolean("debug_logcat", enabled);
    }

    public static void setAudioLog(boolean up, boolean down) {
        Preferences.setBoolean("debug_log_audio_up", up);
        Preferences.setBoolean("debug_log_audio_down", down);
    }

    public static void setVideoLog(boolean up, boolean down) {
        Preferences.setBoolean("debug_log_video_up", up);
        Preferences.setBoolean("debug_log_video_down", down);
    }

    public static void setPcmLog(boolean up, boolean down) {
        Preferences.setBoolean("debug_log_pcm_up", up);
        Preferences.setBoolean("debug_log_pcm_down", down);
    }
}
