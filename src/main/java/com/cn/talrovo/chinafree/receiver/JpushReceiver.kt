/*
 * Receives JPush custom messages, appends their text to the log file and re-sends it as a local
 * broadcast with action com.cn.talrovo.chinafree.jpush.message and extra msg. Nothing is broadcast
 * when context is null, and arrived notifications get only the superclass handling.
 */
package com.cn.talrovo.chinafree.receiver

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.cn.talrovo.chinafree.utils.FileUtils

class JpushReceiver : JPushMessageReceiver() {
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        FileUtils.addLogToFile("1.收到极光推送消息：" + customMessage?.message)
        var intent = Intent("com.cn.talrovo.chinafree.jpush.message")
        intent.putExtra("msg", customMessage?.message)
        context?.sendBroadcast(intent)
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)
    }
}
