/*
 * Asks for confirmation before opening curtain group three. It builds a TURN_ON_WINDOW command
 * map, serializes it with Gson and passes it to MessageApi.sendRebotMessage, then shows a long
 * toast saying whether the send succeeded. Nothing is sent unless the user confirms.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Window3OpenClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否开启第三组窗帘", object : OnConfirmListener {
                override fun onConfirm() {
                    val hashMap: MutableMap<String, Any?> = HashMap()
                    val scan: MutableMap<String, String?> = HashMap()
                    scan["text"] = "开启第三组窗帘"
                    hashMap["tts"] = scan
                    // "3" marks group three. It is the same value the combat and peacetime mode
                    // listeners send, but those use different command names.
                    hashMap["value"] = "3"
                    hashMap["text"] = "2"
                    hashMap["name"] = RebortActivity.cmdList[TURN_ON_WINDOW]
                    val cmdStr = Gson().toJson(hashMap)
                    MessageApi.sendRebotMessage(TURN_ON_WINDOW, cmdStr) { success: Boolean ->
                        Toast.makeText(
                            activity,
                            if (success) "发送成功" else "发送失败", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }).show()
    }
}
