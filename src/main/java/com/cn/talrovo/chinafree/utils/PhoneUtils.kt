package com.cn.talrovo.chinafree.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.haoge.easyandroid.easy.EasyToast

/**
 * Hands a phone number to the dialer.
 */
object PhoneUtils {

    /** Opens the dialer with [phone] filled in (the user confirms the call). */
    @JvmStatic
    fun callPhone(context: Context?, phone: String?) {
        if (context == null) return
        if (phone.isNullOrBlank()) {
            EasyToast.DEFAULT.show("暂无电话号码")
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            EasyToast.DEFAULT.show("无法拨打电话")
        }
    }
}
