/*
 * Shows new-message alerts in two ways: an in-app Alerter banner over the current activity, and a
 * system notification whose tap opens a chat screen. Both paths turn the message's data into a
 * ReceiceMessageBean through a Gson round-trip and branch on its code string. getAlertTips builds
 * the body text both paths share, and getIntent builds the chat-room Intent. Across calls, the
 * banner path keeps a static throttle array and the last Alerter, so it expects a current activity
 * it can draw over.
 */
package com.galsafen.imlibrary.notifiaction;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.haoge.easyandroid.easy.EasyLog;
import com.galsafen.im_middleware.data.MiddleWareMessage;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.ReceiceMessageBean;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;
import com.vincent.abcl.librarybase.utils.AppManager;

public class NotificationUtil {

    private static Alerter alerter;
    /**
     * Holds the times of the last two banner calls in uptime milliseconds, oldest first. Index 0
     * starts at zero, so the first call is not throttled.
     */
    static long[] mHints = new long[2];
    public static void sendNotification() {
        sendNotification(new MiddleWareMessage());
    }


    //新消息提醒
    public static void sendNotification(MiddleWareMessage entity){
        if(entity==null)return;
        try {
            // Shifts the window left and stores the current time last, so mHints[0] holds the
            // previous call's time. Dropped calls still record their time. Example: a previous
            // call at 10,000 ms and this one at 10,400 ms gives 400 ≤ 600, so this banner is
            // dropped.
            System.arraycopy(mHints, 1, mHints, 0,  mHints.length- 1);
            mHints[mHints.length - 1] = SystemClock.uptimeMillis();
            if (SystemClock.uptimeMillis() - mHints[0] <= 600) {
                return;
            }
            Activity currentActivity = AppManager.INSTANCE.currentActivity();
            // Clears any visible banner first, so the new banner replaces it.
            if (Alerter.isShowing()) {
                Alerter.clearCurrent(currentActivity);
            }
            // The builder is created on each call, bound to the activity that is current now.
            alerter = Alerter.create(currentActivity)
                    .setTitle("新消息")
                    .setText(getAlertTips(entity))
                    .setDuration(3000)
                    .showIcon(true)
                    .enableSwipeToDismiss()
                    .setBackgroundColorRes(R.color.main_color);
            Alert alert = alerter.show();
            // The listener is attached after show() and captures this call's activity and message.
            // It hides the banner, then routes by code: null or the text "null" opens the alert
            // activity, and anything else opens the chat room.
            alerter.setOnClickListener(v -> {
                if (alert.isShown()) {
                    alert.hide();
                }
                if (entity == null) return;
                if (entity.getCode() == null || (entity.getCode().equals("null"))) {
                    currentActivity.startActivity(getZQIntent(currentActivity));
                } else {
                    currentActivity.startActivity(getIntent(currentActivity, entity));
                }
            });

            alerter.setOnShowListener(() -> Log.e("NotificationUtil", "onShow: "))
                    .setOnHideListener(() -> Log.e("NotificationUtil", "onHide: "));
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failed banner does not throw to the
            // caller.
            EasyLog.Companion.getDEFAULT().e("严重错误："+e.getMessage());
            e.printStackTrace();
        }


    }

    public static void sendNotification(Context context, MiddleWareMessage entity) {
        if (context == null) return;
        if (entity == null) return;
        Intent intent = getIntent(context,entity);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // overwrite its extras with the latest message.
        PendingIntent paddingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
        alertNotification(context, entity, paddingIntent);
    }


    @NonNull
    private static Intent getIntent(Context context,MiddleWareMessage entity) {
        Intent intent = null;
        try {
            String sendPointJson = new Gson().toJson(entity.getData());
            ReceiceMessageBean sendEntity = new Gson().fromJson(sendPointJson, ReceiceMessageBean.class);
            // The target activity is loaded by name through reflection, so no compile-time
            // reference to it is needed. For every code, the extras carry the room id and the
            // disaster id.
            intent = new Intent(context, Class.forName("com.cn.talrovo.chinafree.ui.chat.ChatRoomActivity"));
            intent.putExtra("CHAT_ROOM_ID", sendEntity.groupId);
            intent.putExtra("CHAT_ROOM_DISASTER_ID", sendEntity.disasterId);
            // Code "3" opens a chat room named after the room. "14" or "24" opens a P2P session
            // named after the sender. Other codes get neither a name nor a type extra.
            if ("3".equals(entity.getCode())) {
                intent.putExtra("CHAT_ROOM_NAME", sendEntity.chatRoomName);
                intent.putExtra("CHAT_ROOM_TYPE", SessionTypeEnum.ChatRoom);
            } else if ("14".equals(entity.getCode()) || "24".equals(entity.getCode())) {
                intent.putExtra("CHAT_ROOM_NAME", sendEntity.fromName);
                intent.putExtra("CHAT_ROOM_TYPE", SessionTypeEnum.P2P);
            }
            // Marks the launch as coming from a notification, so the receiving screen can tell it
            // apart from other launches.
            intent.putExtra("notification","notification");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return intent;
    }

    @NonNull
    private static Intent getZQIntent(Context context) {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("com.cn.talrovo.chinafree.ui.chat.DisasterAlertActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return intent;
    }

    private static void alertNotification(Context context, MiddleWareMessage entity, PendingIntent paddingIntent) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentIntent(paddingIntent)
                .setAutoCancel(true)
                .setContentTitle(getAlertTitle(entity))
                .setLights(Color.WHITE, 500, 500)
                .setContentText(getAlertTips(entity));
        Notification notification;
        //适配O版本（8.0）添加渠道号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0, the notification is posted on the "com.notification.im" channel.
            notification = builder.setChannelId("com.notification.im").build();
        } else {
            notification = builder.build();
        }
        // The ongoing flag keeps the notification from being swiped away, while setAutoCancel
        // still removes it when it is tapped.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        // The fixed id 1 means each new notification replaces the previous one instead of
        // stacking.
        notifyManager.notify(1, notification);
    }

    private static String getAlertTitle(MiddleWareMessage entity) {
        // The title is the same constant for every message; the entity is not read.
        return "新消息";
    }

    private static String getAlertTips(MiddleWareMessage entity) {
        String tips = "";
        if (entity == null) return tips;
        // Only code "3" produces body text. Every other code, null, or the text "null" yields an
        // empty string.
        if (entity.getCode() == null || entity.getCode().equals("null")) return tips;
        if (entity.getCode().equals("3")) {
            String sendPointJson = new Gson().toJson(entity.getData());
            ReceiceMessageBean sendEntity = new Gson().fromJson(sendPointJson, ReceiceMessageBean.class);
            String type = sendEntity.type;
            // Type "TEXT" or "1" shows the room name and the message content on two lines. Media
            // types get a fixed phrase, and unknown types stay empty.
            if ("TEXT".equals(type) || "1".equals(type)) {
                tips = sendEntity.chatRoomName + "\n" + sendEntity.content;
            } else if ("IMAGE".equals(type)) {
                tips = "收到新的图片消息";
            } else if ("AUDIO".equals(type)) {
                tips = "收到新的音频消息";
            } else if ("VIDEO".equals(type)) {
                tips = "收到新的视频消息";
            } else if ("LOCATION".equals(type)) {
                tips = "收到新的位置消息";
            }
        }
        // Caps the body at 20 characters. Example: a 25-character tip becomes its first 20
        // characters plus "...", 23 in total.
        if (tips.length() > 20) tips = tips.substring(0, 20) + "...";
        return tips;
    }

}
