/*
 * Asks for confirmation before opening curtain group one, and sends nothing if the user declines.
 * On confirmation it serializes a map with Gson into a TURN_ON_WINDOW command and passes it to
 * MessageApi.sendRebotMessage. A long toast reports success or failure.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Window1OpenClickListener(private val activity: RebortActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否开启第一组窗帘",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        // The top-level "text" field is "2" in every curtain listener here. It is
                        // separate from the "text" key nested inside the tts map, which carries
                        // the spoken prompt.
                        val hashMap: MutableMap<String?, Any?> = HashMap()
                        val scan: MutableMap<String, String?> = HashMap()
                        scan["text"] = "开启第一组窗帘"
                        hashMap["tts"] = scan
                        // Group one sends "1", and the open listeners for groups two and three
                        // send "2" and "3" with an otherwise identical payload.
                        hashMap["value"] = "1"
                        hashMap["text"] = "2"
                        hashMap["name"] = RebortActivity.cmdList[TURN_ON_WINDOW]
                        val cmdStr: String = Gson().toJson(hashMap)
                        MessageApi.sendRebotMessage(TURN_ON_WINDOW, cmdStr) { success ->
                            Toast.makeText(
                                activity,
                                if (success) "发送成功" else "发送失败", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }).show()
    }
}
