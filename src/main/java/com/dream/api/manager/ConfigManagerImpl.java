/*
 * Carries out the device configuration calls by sending broadcast intents through the application
 * context, or by calling a handup_ method on the system service named dream_interface_service.
 * getDeviceSN is the one call that goes to PropUtil instead. The only state is the context, which
 * the constructor reads from SDKManager, so SDKManager.init must run first or construction throws
 * SDKException.
 */
package com.dream.api.manager;

import android.content.Context;
import android.content.Intent;
import android.dream.DreamInterfaceManager;

import com.dream.api.infc.ConfigManager;
import com.dream.api.utils.PropUtil;

public class ConfigManagerImpl implements ConfigManager {

    private static final String ACTION_CHANNEL_TIPS_ENABLE = "com.dream.channel.tips.enable";
    private static final String ACTION_SLEEP_SCREEN = "com.dream.sleep.screen";
    private static final String ACTION_ENVIRONMENT_CALL_RELEASE = "com.dream.environment.call.release";
    private static final String LOCATION_SETTING_ACTION = "com.dream.setting.LOCATION_SETTING";

    /**
     * Application context taken at construction. Every broadcast and the system service lookup go
     * through it.
     */
    private Context mContext;

    public ConfigManagerImpl() {
        mContext = SDKManager.getApplicationContext();
    }

    @Override
    public String getDeviceSN() {
        return PropUtil.getDeviceSN();
    }

    @Override
    public void applyCamera() {
        Intent intent = new Intent();
        intent.setAction("com.dream.RELEASE_CAMERA_ACTION");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void releaseMedia(int type) {
        Intent intent = new Intent();
        intent.setAction(ACTION_ENVIRONMENT_CALL_RELEASE);
        // The type is passed on unchecked under the extra key "type". CallManagerImpl's receiver
        // reads the same key, with default 0, for its own environment-break action.
        intent.putExtra("type", type);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void setGpsStatus(boolean enable) {
        Intent intent = new Intent();
        intent.setAction(LOCATION_SETTING_ACTION);
        intent.putExtra("location_status", enable);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void setHomeKeyDisable(boolean isDisable) {
        // The service is fetched by name on each call, and nothing is cached in this class.
        DreamInterfaceManager mDreamManager = (DreamInterfaceManager) mContext.getSystemService("dream_interface_service");
        mDreamManager.handup_setHomeKeyDisable(isDisable);
    }

    @Override
    public void setScreenSleep() {
        Intent intent = new Intent();
        intent.setAction(ACTION_SLEEP_SCREEN);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void setChannelTipsEnable(boolean enable) {
        Intent intent = new Intent();
        intent.setAction(ACTION_CHANNEL_TIPS_ENABLE);
        intent.putExtra("channel_tips_enable", enable);
        mContext.sendBroadcast(intent);
    }
}
