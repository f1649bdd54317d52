/*
 * Shows a new chat message to the user in one of two ways: as a system notification built from an
 * application Context, or as an in-app Alerter banner over a given Activity. Both routes take the
 * title from the sender nick and the body from getStringContent. Both open the chat screen class
 * configured on ImEngine, passing the session id as "userId" and the message type as "type".
 */
package com.galsafen.imlibrary.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.IMMessage;
import com.galsafen.imlibrary.core.engine.ImEngine;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.tapadoo.alerter.Alerter;

public class NotificationUtil {
    private static final String CHANNEL_ID = "im_message";

    /**
     * Below Android O channels do not exist, so this step is skipped there; on newer versions the
     * channel must exist before the builder below can post to CHANNEL_ID.
     */
    private static void ensureChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void sendNotification(Context mAppContext, IMMessage m) {
        Intent intent = new Intent(mAppContext, ImEngine.getInstance().getEngineConfig().getChatActivityClazz());
        intent.putExtra("userId", m.getSessionId());
        intent.putExtra("type", m.getMsgType());
        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent, and
        // its extras are replaced by those of the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(mAppContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) mAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
        ensureChannel(notificationManager);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mAppContext, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_alter)
                        .setAutoCancel(true)
                        .setContentTitle(m.getNick())
                        .setContentText(getStringContent(m))
                        .setContentIntent(pendingIntent);

        // The fixed id 1 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(1, mBuilder.build());
    }

    public static void sendNotification(Activity activity, IMMessage m) {
        System.out.println("");
        // A null activity or message shows nothing; otherwise the banner stays up for 1000 ms.
        if (activity != null && m != null) {
            Alerter.create(activity)
                    .setTitle(m.getNick())
                    .setText(getStringContent(m))
                    .setDuration(1000)
                    .setBackgroundColorRes(R.color.colorMain)
                    .setOnClickListener(v -> {
                        Class chatActivityClazz = ImEngine.getInstance().getEngineConfig().getChatActivityClazz();
                        // Tapping the banner does nothing when no chat screen class is configured.
                        if (chatActivityClazz != null) {
                            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            Intent intent = new Intent(activity, chatActivityClazz);
                            intent.putExtra("type", m.getMsgType());
                            intent.putExtra("userId", m.getSessionId());
                            activity.startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    private static String getStringContent(IMMessage m) {
        MsgTypeEnum msgType = m.getMsgType();
        String stringContent;
        // Only TEXT messages show their content; every other type shows the tip text from its enum
        // constant. A null type throws NullPointerException at this switch.
        switch (msgType) {
            case TEXT:
                stringContent = m.getContent();
                break;
            default:
                stringContent = msgType.getSendMessageTip();
                break;
        }

        return stringContent;
    }
}
