/*
 * Small Android state checks: whether a given package owns the top running task, and whether an
 * Activity is finishing or destroyed.
 */
package com.galsafen.imlibrary.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public class AppUtil {

    /**
     * 判断自己的应用是否正在前台运行
     *
     * @return false:不在前台
     */
    public static boolean isRunningForeground(Context context) {
        return isRunningForeground(context, null);
    }

    /**
     * 判断目标应用是否正在前台运行
     *
     * @param packageName 目标应用的包名
     * @return false:不在前台
     */
    public static boolean isRunningForeground(Context context, String packageName) {
        if (context == null) return false;
        // A null or empty packageName falls back to this app's own package.
        String targetPackage = TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // Asks for only the single most recent task, then compares the package of its top activity
        // with the target.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        ComponentName cn = tasksInfo.get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        return currentPackageName != null && currentPackageName.equals(targetPackage);
    }

    /**
     * 判断当前Activity是否被销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older devices rely on the null and isFinishing
        // checks alone.
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

}
