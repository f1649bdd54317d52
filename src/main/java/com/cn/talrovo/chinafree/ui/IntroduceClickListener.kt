/*
 * Speaks a fixed introduction in three TTS messages chained through send callbacks.
 */
package com.cn.talrovo.chinafree.ui

import android.view.View
import android.widget.Button
import android.widget.Toast

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi

class IntroduceClickListener (private val activity: RebortActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The introduction is sent in three parts, each one delayed after the previous send completes
        MessageApi.sendRebotMessage(TTS,"作战指挥区具体划分为5个区域：大屏显示区、会商研判区（会议区）、辅助决策区、信息处理区、挂图作业区大屏显示区"){
            // The button only serves as a handle for postDelayed, which runs the next send on the
            // main thread after 2000 ms, then 4000 ms.
            val introduceButton =  activity.findViewById<Button>(R.id.btn_introduce)
            introduceButton.postDelayed({
                MessageApi.sendRebotMessage(TTS,"平时展示视频会议、营区监控、天气情况等信息；战时显示指挥调度、道理监控、灾害现场图像、消防地理信息系统等信息") {
                    introduceButton.postDelayed({
                        // Earlier results are ignored, so a failed part still lets the next one
                        // go; only this last flag is toasted.
                        MessageApi.sendRebotMessage(TTS, "侧屏显示值班信息、工作提示、警情信息、队战信息、车辆信息；") {
                            Toast.makeText(activity, if (it)"发送成功" else "发送失败", Toast.LENGTH_LONG).show()
                        }
                    },4000)
                }
            },2000)
        }
    }
}
