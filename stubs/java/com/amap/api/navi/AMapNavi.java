// Stand-in for AMap navigation (com.amap.api.navi), which no registry serves: only the members this app calls; no navigation engine runs.
package com.amap.api.navi;

import android.content.Context;

/** The navigation singleton; nothing here starts a route. */
public class AMapNavi {
    private static AMapNavi instance;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
