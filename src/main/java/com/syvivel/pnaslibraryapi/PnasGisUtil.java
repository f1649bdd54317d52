package com.syvivel.pnaslibraryapi;

import com.syvivel.utils.PnasLogger;

/**
 * Position reports of the logged-in user. The trunking service stand-in has no GIS server, so
 * the last position is kept here for the service side to read.
 */
public class PnasGisUtil {

    private static final PnasGisUtil INSTANCE = new PnasGisUtil();

    private boolean loggedIn;
    private double[] lastPosition;

    public static PnasGisUtil getInstance() {
        return INSTANCE;
    }

    public void init() {
        loggedIn = false;
    }

    /** Called when the account is registered: uploads may start. */
    public void login() {
        loggedIn = true;
    }

    public void onMyPriorityChange() {
        PnasLogger.debug("PnasGisUtil", "priority changed");
    }

    /** @return false while not logged in */
    public boolean uploadGis(double lon, double lat, double height, int direction, double speed, boolean valid) {
        if (!loggedIn || !valid) {
            return false;
        }
        lastPosition = new double[]{lon, lat, height, direction, speed};
        return true;
    }

    public double[] getLastPosition() {
        return lastPosition;
    }
}
