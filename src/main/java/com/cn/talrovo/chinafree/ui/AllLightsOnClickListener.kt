/*
 * Same flow as the all-lights-off listener, but with the on command: a confirmation dialog guards
 * one robot message, and a toast reports whether sending succeeded.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.google.gson.Gson
import com.lxj.xpopup.interfaces.OnConfirmListener

class AllLightsOnClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val map = hashMapOf(
            Pair("tts", hashMapOf(
                Pair("text","打开全部灯")
            )),
            Pair("value","1"),
            Pair("text","2"),
            Pair("name",RebortActivity.cmdList[TURN_ON_Light_All])
        )
        activity.builder.asConfirm("重复确认","是否打开全部灯", object : OnConfirmListener {
            override fun onConfirm() {
                // The callback's Boolean picks the toast text; the map built at click time is
                // turned into JSON only after the user confirms.
                MessageApi.sendRebotMessage(TURN_ON_Light_All, Gson().toJson(map)){
                    Toast.makeText(activity, if (it) "发送成功" else "发送失败", Toast.LENGTH_LONG).show()
                }
            }
        }).show()
    }
}
