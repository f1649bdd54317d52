/*
 * Asks for confirmation before opening curtain group two. It then builds a TURN_ON_WINDOW JSON
 * command with Gson and sends it via MessageApi.sendRebotMessage, and a long toast says whether
 * sending worked. Declining the popup sends nothing.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Window2OpenClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否开启第二组窗帘", object : OnConfirmListener {
                override fun onConfirm() {
                    // With these entries, Gson yields an object such as
                    // {"tts":{"text":"开启第二组窗帘"},"value":"2","text":"2","name":...}. Its key order
                    // follows the HashMap, not the order of the puts.
                    val hashMap: MutableMap<String, Any?> = HashMap()
                    val scan: MutableMap<String, String?> = HashMap()
                    scan["text"] = "开启第二组窗帘"
                    hashMap["tts"] = scan
                    hashMap["value"] = "2"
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
