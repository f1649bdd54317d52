/*
 * Process-wide entry point of the messaging library, holding the application Context, the
 * EngineConfig and the logged-in user. init must be called once with an Application context before
 * anything else. loginFinish then stores the user, stops any running SocketService and
 * GuardService, creates the notification channels, saves the user's id, token, name and socket
 * host to shared preferences, starts SocketService and registers notification events. stopService
 * undoes this by cancelling HTTP calls, unregistering events and stopping both services.
 */
package com.galsafen.imlibrary.core.engine;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.aries.library.fast.manager.LoggerManager;
import com.galsafen.im_middleware.conn.MyHttpClient;
import com.galsafen.im_middleware.service.GuardService;
import com.galsafen.im_middleware.service.SocketService;
import com.galsafen.imlibrary.bean.UserEntity;
import com.galsafen.imlibrary.notifiaction.NotificationProxy;
import com.galsafen.imlibrary.util.ServiceUtil;

public class ImEngine {
    private static final String TAG = "ImEngine";

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ImEngine mEngine;

    private Context mContext;

    /**
     * Static, so the config and user set through the single instance are shared across the
     * process.
     */
    private static EngineConfig mEngineConfig;

    private static UserEntity user;

    private ImEngine(){

    }

    /**
     * The instance is created under the class lock with a second null check, so two threads
     * calling at once do not each build one.
     */
    public static ImEngine getInstance(){
        if(mEngine == null){
            synchronized (ImEngine.class){
                if(mEngine == null){
                    mEngine = new ImEngine();
                }
            }
        }
        return mEngine;
    }

    /**
     * Throws IllegalArgumentException when called a second time, when the context is not an
     * Application, or when the config has no chat Activity class; a null config fails with
     * NullPointerException at the class check.
     */
    public void init(Context context,EngineConfig engineConfig){
        if (mContext != null){
            throw new IllegalArgumentException("don't init it twice");
        }
        if (!(context instanceof Application)){
            throw new IllegalArgumentException("please use application context");
        }

        if (engineConfig.getChatActivityClazz() == null){
            throw new IllegalArgumentException("must be set im chat Activity");
        }
        //初始化上下文
        mContext = context;
        //初始化接口数据
        mEngineConfig = engineConfig;
    }

    public EngineConfig getEngineConfig(){
        return mEngineConfig;
    }

    public Context getContext(){
        return mContext;
    }

    public UserEntity getUser(){
        return user;
    }

    /**
     * Returns without doing anything if either argument is null, despite the NonNull annotations.
     */
    public void loginFinish(@NonNull Activity activity, @NonNull UserEntity userEntity,String socketPort){
        if (activity == null || userEntity == null){
            return;
        }
        this.user = userEntity;

        Intent intent = new Intent(activity, SocketService.class);
        // Running services are stopped first, so the startService call at the end starts a new
        // SocketService instead of redelivering to the one already running.
        if (ServiceUtil.serviceIsLive(activity,SocketService.class.getSimpleName())) {
            activity.stopService(intent);
        }
        if(ServiceUtil.serviceIsLive(activity,GuardService.class.getSimpleName())){
            Intent it = new Intent(activity,GuardService.class);
            activity.stopService(it);
        }

        // NotificationChannel exists only from Android O (API 26), so older versions skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(activity,"com.notification.im","Channel TWO");
            createNotificationChannel(activity,"com.notification.notice","Channel ONE");
        }
        // Preferences file named after the package, opened with MODE_MULTI_PROCESS; the four keys
        // are written in one editor and applied before SocketService is started.
        SharedPreferences p= activity.getSharedPreferences(activity.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        p.edit().putString("TAG_IM_USER_ID",user.userId)
                .putString("TAG_IM_USER_TOKEN",user.loginToken)
                .putString("TAG_IM_HOST",socketPort)
                .putString("TAG_IM_USER_NAME",user.userName)
                .apply();

        activity.startService(intent);
        NotificationProxy.getNotificationProxy().registerEvent();
    }

    /**
     * Each channel uses high importance, lights, a badge and public lock screen visibility; a
     * missing NotificationManager throws AssertionError.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(Activity activity, String channelId, String channelName) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        //支持角标
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(notificationChannel);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Cancels pending HTTP calls and unregisters notification events before stopping GuardService
     * and then SocketService; any exception is printed and swallowed, so the caller is never told
     * about a failure.
     */
    public void stopService(Activity activity){
        try{
            MyHttpClient.getInstance().cancelAll();
            LoggerManager.e(TAG, "关闭消息分发");
            NotificationProxy.getNotificationProxy().unRegisterEvent();
            final String ONLY_TAG = "ImEngine";
            LoggerManager.e(ONLY_TAG, "开始关闭服务");
            Intent serGuard = new Intent(activity, GuardService.class);
            activity.stopService(serGuard);
            LoggerManager.e(ONLY_TAG, "GuardService关闭");
            Intent ser = new Intent(activity, SocketService.class);
            activity.stopService(ser);
            LoggerManager.e(ONLY_TAG, "SocketService关闭");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
