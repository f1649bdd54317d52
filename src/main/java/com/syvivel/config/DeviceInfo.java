package com.syvivel.config;

import android.text.TextUtils;

import com.syvivel.pnaslibraryapi.PnasUserUtil;

/** The logged-in user as this terminal shows it. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** Display name of the current profile, else its number (UDN). */
    public static String getLocalName() {
        PnasUserUtil user = PnasUserUtil.getInstance();
        if (user.getTrunkingProfile() != null && !TextUtils.isEmpty(user.getTrunkingProfile().display_name)) {
            return user.getTrunkingProfile().display_name;
        }
        return user.getUdn();
    }
}
