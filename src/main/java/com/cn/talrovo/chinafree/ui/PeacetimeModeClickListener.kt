/*
 * Asks the user to confirm a switch to peacetime mode. Only after they confirm does it build a
 * JSON command with Gson and send it through MessageApi.sendRebotMessage under START_PATTERN's
 * counterpart, START_PEACE_TIME. A long toast then reports whether the send succeeded.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class PeacetimeModeClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否切换到平时模式", object : OnConfirmListener {
                override fun onConfirm() {
                    // This payload has the same shape as the combat-mode one. Only the spoken tts
                    // text and the name looked up in RebortActivity.cmdList change, while value
                    // stays "3" and text stays "2".
                    val hashMap: MutableMap<String, Any?> = HashMap()
                    val scan: MutableMap<String, String?> = HashMap()
                    scan["text"] = "切换到平时模式"
                    hashMap["tts"] = scan
                    hashMap["value"] = "3"
                    hashMap["text"] = "2"
                    hashMap["name"] = RebortActivity.cmdList[START_PEACE_TIME]
                    val cmdStr = Gson().toJson(hashMap)
                    MessageApi.sendRebotMessage(START_PEACE_TIME, cmdStr) { success: Boolean ->
                        Toast.makeText(
                            activity,
                            if (success) "发送成功" else "发送失败", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }).show()
    }
}
