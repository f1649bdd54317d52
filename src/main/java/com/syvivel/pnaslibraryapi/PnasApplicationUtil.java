package com.syvivel.pnaslibraryapi;

import android.app.Application;

/** Holds the application the PNAS SDK runs in; set once by the app before PnasSDK.init. */
public class PnasApplicationUtil {

    private static final PnasApplicationUtil INSTANCE = new PnasApplicationUtil();
    private Application application;

    public static PnasApplicationUtil getInstance() {
        return INSTANCE;
    }

    public void initApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
