// Stand-in for JPush (cn.jpush.android), which no registry serves: only the members this app calls; no push service runs.
package cn.jpush.android.api;

import android.content.Context;

/** Without the push service the device has no registration id. */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
