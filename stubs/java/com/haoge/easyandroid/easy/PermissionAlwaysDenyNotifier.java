// Stand-in for EasyAndroid (com.haoge.easyandroid), which no registry serves: only the members this app calls.
package com.haoge.easyandroid.easy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Told when permissions stay denied ("don't ask again"). Subclasses explain it and then call
 * goSetting (app settings page; the result is checked on return) or cancel (denied).
 * Java on purpose, so Kotlin overrides may take Array<String> or Array<out String>.
 */
public class PermissionAlwaysDenyNotifier {

    EasyPermissions request;

    /** By default the request simply ends as denied. */
    public void onAlwaysDeny(String[] permissions, Activity activity) {
        cancel(activity);
    }

    /** Opens this app's settings page; the permissions are checked again when the user is back. */
    public void goSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (request != null) {
            request.startSettings(activity, intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /** Ends the request as denied. */
    public void cancel(Activity activity) {
        if (request != null) {
            request.finish(false);
        }
    }
}
