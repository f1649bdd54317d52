package com.galsafen.imlibrary.core.session;

import android.app.Activity;

import com.galsafen.imlibrary.core.proxy.ModuleProxy;
import com.galsafen.imlibrary.enums.SessionTypeEnum;

/**
 * What the input panel and its actions need of the chat screen: its activity, the session and the
 * proxy that sends messages.
 */
public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
