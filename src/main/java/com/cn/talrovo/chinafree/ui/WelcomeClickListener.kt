/*
 * Sends a fixed spoken welcome greeting to the robot as one TTS message on each click, with no
 * confirmation, and toasts whether sending succeeded.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Toast

import com.cn.talrovo.chinafree.ui.chat.net.MessageApi

class WelcomeClickListener (private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MessageApi.sendRebotMessage(TTS,"各位领导好，我是智能机器人小兰，我具备很多功能哦，我可以自动语音播报警情信息、控制指挥大厅灯光，投影幕布、交互屏等，你可以对我下达语音指令，如小蓝、打开灯！来试试吧。"){
            Toast.makeText(activity, if (it) "发送成功" else "发送失败", Toast.LENGTH_LONG).show()
        }
    }

}
