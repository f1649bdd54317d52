/*
 * Asks for confirmation before closing curtain group two. On confirmation it serializes a command
 * map with Gson and sends it under TURN_OFF_WINDOW through MessageApi, then shows a long toast
 * with the outcome. The payload matches the other close listeners except for the group value and
 * the spoken text.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Window2CloseClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否关闭第二组窗帘", object : OnConfirmListener {
                override fun onConfirm() {
                    val hashMap: MutableMap<String?, Any?> = HashMap()
                    val scan: MutableMap<String?, String?> = HashMap()
                    scan["text"] = "关闭第二组窗帘"
                    hashMap["tts"] = scan
                    // "2" is what separates this command from the group-one and group-three
                    // closes. Those share the same name from cmdList and send "1" and "3".
                    hashMap["value"] = "2"
                    hashMap["text"] = "2"
                    hashMap["name"] = RebortActivity.cmdList[TURN_OFF_WINDOW]
                    val cmdStr = Gson().toJson(hashMap)
                    MessageApi.sendRebotMessage(TURN_OFF_WINDOW, cmdStr) { success: Boolean ->
                        Toast.makeText(
                            activity,
                            if (success) "发送成功" else "发送失败", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }).show()
    }
}
