/*
 * Asks for confirmation before switching off the first light group, then sends one command to the
 * robot and toasts whether it went out.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Light1OffClickListener(private val activity: RebortActivity): View.OnClickListener{

    override fun onClick(v: View?) {
        // name is read from RebortActivity.cmdList at TURN_OFF_Light, the key also passed as the
        // message type, so the two must stay paired.
        val map = hashMapOf(
            Pair("tts", hashMapOf(
                Pair("text","关闭第一组灯")
            )),
            Pair("value","1"),
            Pair("text","2"),
            Pair("name",RebortActivity.cmdList[TURN_OFF_Light])
        )
        activity.builder.asConfirm("重复确认","是否关闭第一组灯", object : OnConfirmListener {
            override fun onConfirm() {
                MessageApi.sendRebotMessage(TURN_OFF_Light,Gson().toJson(map)){
                    Toast.makeText(activity, if (it) "发送成功" else "发送失败", Toast.LENGTH_LONG).show()
                }
            }
        }).show()
    }
}
