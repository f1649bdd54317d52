package com.cn.talrovo.chinafree.znzh.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Dialer and SMS for the address book.
 */
object PhoneUtils {

    @JvmStatic
    fun callPhone(context: Context?, phone: String?) = com.cn.talrovo.chinafree.utils.PhoneUtils.callPhone(context, phone)

    /** Opens the SMS editor addressed to [phone], with [body] filled in when given. */
    @JvmStatic
    fun openSmsEditor(context: Context?, phone: String?, body: String?) {
        if (context == null || phone.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.trim()))
        if (!body.isNullOrEmpty()) intent.putExtra("sms_body", body)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
