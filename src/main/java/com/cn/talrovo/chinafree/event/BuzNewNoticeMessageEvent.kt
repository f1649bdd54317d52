package com.cn.talrovo.chinafree.event

import org.json.JSONObject

//BUZ长链接接收到新的通告消息事件
data class BuzNewNoticeMessageEvent(
    val msgId: String,//消息类型
    val data: JSONObject//消息数据
)
