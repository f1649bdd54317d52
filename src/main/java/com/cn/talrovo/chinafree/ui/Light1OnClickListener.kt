/*
 * Confirm-then-send listener for switching on the first light group; the dialog title and prompt
 * are fixed strings, and only confirming triggers the message.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class Light1OnClickListener(private val activity: RebortActivity): View.OnClickListener{

    override fun onClick(v: View?) {
        val map = hashMapOf(
            Pair("tts", hashMapOf(
                Pair("text","打开第一组灯")
            )),
            Pair("value","1"),
            Pair("text","2"),
            Pair("name",RebortActivity.cmdList[TURN_ON_Light])
        )
        activity.builder.asConfirm("重复确认","是否打开第一组灯", object : OnConfirmListener {
            override fun onConfirm() {
                // Gson turns the nested map into a JSON object with a tts sub-object; the Boolean
                // callback picks the toast text.
                MessageApi.sendRebotMessage(TURN_ON_Light,Gson().toJson(map)){
                    Toast.makeText(activity, if (it) "发送成功" else "发送失败", Toast.LENGTH_LONG).show()
                }
            }
        }).show()
    }
}
