/*
 * Asks for confirmation before switching off all lights, then sends one command to the robot and
 * toasts the result; dismissing the dialog sends nothing.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class AllLightsOffClickListener(private val activity: RebortActivity): View.OnClickListener{

    override fun onClick(v: View?) {
        // Built on every click; the name comes from RebortActivity.cmdList at the same key later
        // passed as the message type.
        val map = hashMapOf(
            Pair("tts", hashMapOf(
                Pair("text","关闭全部灯")
            )),
            Pair("value","1"),
            Pair("text","2"),
            Pair("name",RebortActivity.cmdList[TURN_OFF_Light_All])
        )
        activity.builder.asConfirm("重复确认","是否关闭全部灯", object : OnConfirmListener {
            override fun onConfirm() {
                MessageApi.sendRebotMessage(TURN_OFF_Light_All, Gson().toJson(map)){
                    Toast.makeText(activity, if (it) "发送成功" else "发送失败", Toast.LENGTH_LONG).show()
                }
            }
        }).show()
    }
}
