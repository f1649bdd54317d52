/*
 * Asks the user to confirm a switch to combat mode, and sends nothing unless they confirm. On
 * confirmation it builds a small command map, turns it into JSON with Gson and hands it to
 * MessageApi.sendRebotMessage under START_PATTERN. The result is then shown as a long toast.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class CombatModeClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.builder
            .asConfirm("重复确认", "是否切换到战斗模式", object : OnConfirmListener {
                override fun onConfirm() {
                    // The outer map becomes the JSON object, for example
                    // {"tts":{"text":"切换到战斗模式"},"value":"3","text":"2","name":...}. HashMap keeps
                    // no insertion order, so the field order in the JSON string may differ.
                    val hashMap: MutableMap<String, Any?> = HashMap()
                    val scan: MutableMap<String, String?> = HashMap()
                    scan["text"] = "切换到战斗模式"
                    hashMap["tts"] = scan
                    hashMap["value"] = "3"
                    hashMap["text"] = "2"
                    hashMap["name"] = RebortActivity.cmdList[START_PATTERN]
                    val cmdStr = Gson().toJson(hashMap)
                    // The callback gets only a success flag. Both outcomes end in a toast, and
                    // there is no retry.
                    MessageApi.sendRebotMessage(START_PATTERN, cmdStr) { success: Boolean ->
                        Toast.makeText(
                            activity,
                            if (success) "发送成功" else "发送失败", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }).show()
    }
}
