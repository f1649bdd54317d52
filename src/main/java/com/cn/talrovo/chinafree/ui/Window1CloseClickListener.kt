/*
 * Asks for confirmation before closing curtain group one. It then builds a TURN_OFF_WINDOW JSON
 * command with Gson and sends it through MessageApi, and a long toast shows the result. The close
 * listeners for all three groups use the same command name and differ only in value and in the tts
 * text.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Window1CloseClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否关闭第一组窗帘", object : OnConfirmListener {
                override fun onConfirm() {
                    val hashMap: MutableMap<String?, Any?> = HashMap()
                    val scan: MutableMap<String?, String?> = HashMap()
                    scan["text"] = "关闭第一组窗帘"
                    hashMap["tts"] = scan
                    // This value selects the group. It is "1" here, while the group-two and
                    // group-three close listeners send "2" and "3".
                    hashMap["value"] = "1"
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
