/*
 * When the user confirms, serializes the prepared command map to JSON with Gson, sends it under
 * the TURN_OFF_Light code, and toasts "sent" or "send failed" on the owner's activity.
 */
package com.cn.talrovo.chinafree.ui

import android.widget.Toast
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Light2OffConfirmListener(private val owner: Light2OffClickListener,
                               private val map: HashMap<String,Any?>):OnConfirmListener{
    override fun onConfirm() {
        MessageApi.sendRebotMessage(TURN_OFF_Light, Gson().toJson(map)){
            success ->
            Toast.makeText(owner.activity, if(success){"发送成功"}else{"发送失败"},
                Toast.LENGTH_LONG).show()
        }
    }

}
