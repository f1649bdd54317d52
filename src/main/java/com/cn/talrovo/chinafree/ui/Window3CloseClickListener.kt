/*
 * Asks for confirmation before closing curtain group three. On confirmation it sends a
 * Gson-serialized TURN_OFF_WINDOW command through MessageApi.sendRebotMessage, and a long toast
 * reports the result. The name comes from RebortActivity.cmdList, so group three shares it with
 * the other close commands.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Window3CloseClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否关闭第三组窗帘", object : OnConfirmListener {
                override fun onConfirm() {
                    val hashMap: MutableMap<String?, Any?> = HashMap()
                    val scan: MutableMap<String?, String?> = HashMap()
                    scan["text"] = "关闭第三组窗帘"
                    hashMap["tts"] = scan
                    hashMap["value"] = "3"
                    hashMap["text"] = "2"
                    hashMap["name"] = RebortActivity.cmdList[TURN_OFF_WINDOW]
                    // The JSON string is built fresh on each confirm, so repeated clicks send
                    // independent copies of the same command.
                    val cmdStr: String = Gson().toJson(hashMap)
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
