// Stand-in for JPush (cn.jpush.android), which no registry serves: only the members this app calls; no push service runs.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives the push broadcasts: a "message" extra is a custom message, a "title"/"content" pair a
 * notification.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        if (intent.hasExtra("message")) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra("msgId");
            m.title = intent.getStringExtra("title");
            m.message = intent.getStringExtra("message");
            m.extra = intent.getStringExtra("extra");
            onMessage(context, m);
        } else if (intent.hasExtra("content")) {
            NotificationMessage n = new NotificationMessage();
            n.msgId = intent.getStringExtra("msgId");
            n.notificationTitle = intent.getStringExtra("title");
            n.notificationContent = intent.getStringExtra("content");
            n.notificationExtras = intent.getStringExtra("extra");
            onNotifyMessageArrived(context, n);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
