package com.syvivel.ui.common;

import android.app.Application;

/** Holds the application for SDK parts that have no context of their own. */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public Application application;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }
}
