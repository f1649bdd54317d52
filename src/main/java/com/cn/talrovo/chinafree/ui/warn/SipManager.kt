package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.lxj.xpopup.XPopup

/**
 * Video with a caller. This build carries no SIP client, so the dialog offers an ordinary phone
 * call to the caller's number instead.
 */
object SipManager {
    fun showVideoDialog(phone: String, activity: Activity) {
        XPopup.Builder(activity)
            .asConfirm("视频", "当前版本不支持视频通话，是否直接拨打 $phone？") {
                PhoneUtils.callPhone(activity, phone)
            }.show()
    }
}
