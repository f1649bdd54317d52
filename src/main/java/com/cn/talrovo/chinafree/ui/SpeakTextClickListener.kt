/*
 * Sends the text typed in et_content to the robot as a TTS message, toasting the result.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi

class SpeakTextClickListener(private val activity: RebortActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Read at click time with no emptiness check, so blank input is still sent.
        MessageApi.sendRebotMessage(TTS,activity.findViewById<EditText>(R.id.et_content).text.toString()){
            Toast.makeText(activity, if (it) "发送成功" else "发送失败", Toast.LENGTH_LONG).show()
        }
    }
}
