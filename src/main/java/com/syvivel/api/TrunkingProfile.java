package com.syvivel.api;

import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.service.PnasDatabase;

/** The registered account of this terminal: number (UDN), display name and the server used. */
public class TrunkingProfile {

    public String udn;
    public String display_name;
    public String server;
    public int port;

    /** The stored profile, or null when no account has logged in. */
    public static TrunkingProfile queryTrunkingProfileFromDB() {
        return PnasDatabase.get(PnasApplicationUtil.getInstance().getApplication()).queryProfile();
    }

    @Override
    public String toString() {
        return "TrunkingProfile{udn=" + udn + ", display_name=" + display_name + ", server=" + server + ":" + port + "}";
    }
}
