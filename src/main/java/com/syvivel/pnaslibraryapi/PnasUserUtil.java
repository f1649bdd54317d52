package com.syvivel.pnaslibraryapi;

import android.os.RemoteException;
import android.text.TextUtils;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.config.Preferences;
import com.syvivel.service.PnasDatabase;
import com.syvivel.utils.PnasLogger;

/**
 * The account on the trunking service: login, the registered profile and its state.
 * The server the caller names is replaced by the "pnas_server_host" setting (default 127.0.0.1,
 * this machine), so no fixed address from the code is ever contacted.
 */
public class PnasUserUtil {

    public static final String KEY_SERVER_HOST = "pnas_server_host";
    public static final String DEFAULT_SERVER_HOST = "127.0.0.1";

    private static final PnasUserUtil INSTANCE = new PnasUserUtil();

    private TrunkingProfile trunkingProfile;
    private TrunkingProfileState trunkingProfileState;

    public static PnasUserUtil getInstance() {
        return INSTANCE;
    }

    /** @return the service's result (0 accepted), -1 when the service is not bound */
    public int login(String account, String password, String server, int port) {
        String host = Preferences.getString(KEY_SERVER_HOST);
        if (TextUtils.isEmpty(host)) {
            host = DEFAULT_SERVER_HOST;
        }
        PnasLogger.info("PnasUserUtil", "login " + account + " via " + host + ":" + port + " (configured " + server + ")");
        ITrunkingService service = PnasSDK.getInstance().getService();
        if (service == null) {
            return -1;
        }
        try {
            return service.login(account, password, host, port);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /** The registered profile; read again from the store after it was reset with null. */
    public TrunkingProfile getTrunkingProfile() {
        if (trunkingProfile == null && PnasApplicationUtil.getInstance().getApplication() != null) {
            trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
        }
        if (trunkingProfile == null) {
            trunkingProfile = new TrunkingProfile();
        }
        return trunkingProfile;
    }

    public void setTrunkingProfile(TrunkingProfile profile) {
        trunkingProfile = profile;
    }

    public TrunkingProfileState getTrunkingProfileState() {
        return trunkingProfileState;
    }

    public void setTrunkingProfileState(TrunkingProfileState state) {
        trunkingProfileState = state;
    }

    /** Number of the logged-in user, "" before login. */
    public String getUdn() {
        String udn = getTrunkingProfile().udn;
        return udn == null ? "" : udn;
    }

    /** Drops the user's data after a logout. */
    public void cleanup() {
        trunkingProfile = null;
        PnasDatabase.get(PnasApplicationUtil.getInstance().getApplication()).clearProfile();
        PnasContactUtil.getInstance().clearCache();
    }
}
