/*
 * Holds one log configuration and gates every SDK log call on its flags. Support and no-support
 * messages, plain debug and error messages, and stack traces each pass through getConfig, which
 * installs an all-enabled configuration until save replaces it.
 */
package com.dream.api.utils;

import android.util.Log;

import com.dream.api.bean.SDKLogConfig;

import java.util.ArrayList;
import java.util.List;

public class LogUtil {

    private static final String DEBUG_TAG = "DreamSDK_Debug";
    private static final String ERROR_TAG = "DreamSDK_Error";

    /**
     * Holds at most one entry; element 0 is the active configuration.
     */
    private static List<SDKLogConfig> mSDKLogConfigs = new ArrayList<>();

    /**
     * Lazily installs a configuration with every flag on if none has been saved.
     */
    private static SDKLogConfig getConfig(){
        if (mSDKLogConfigs.size() == 0){
            mSDKLogConfigs.clear();
            mSDKLogConfigs.add(new SDKLogConfig.Builder()
                    .setPrintAllLog(true)
                    .setPrintTryCatchExceptionLog(true)
                    .setPrintSupportLog(true)
                    .setPrintNoSupportLog(true)
                    .build());
        }
        return mSDKLogConfigs.get(0);
    }

    public static void save(SDKLogConfig config){
        mSDKLogConfigs.clear();
        mSDKLogConfigs.add(config);
    }

    public static void supportLog(String msg){
        // Routes through d, so isPrintAllLog must also be on for the message to appear.
        if (!getConfig().isPrintSupportLog) return;
        d(msg);
    }

    public static void noSupportLog(String msg){
        if (!getConfig().isPrintNoSupportLog) return;
        e(msg);
    }

    public static void e(String msg){
        if (!getConfig().isPrintAllLog) return;
        Log.e(ERROR_TAG, msg);
    }

    public static void d(String msg){
        if (!getConfig().isPrintAllLog) return;
        Log.d(DEBUG_TAG, msg);
    }

    /**
     * Both the all-log flag and the try-catch flag must be on for the trace to print.
     */
    public static void printException(Throwable t){
        if (!getConfig().isPrintAllLog) return;
        if (!getConfig().isPrintTryCatchExceptionLog) return;
        t.printStackTrace();
    }

}
