package com.cn.talrovo.chinafree.event

import org.json.JSONObject

//CHAT长链接接收到新的通告消息事件
data class ChatNewNoticeMessageEvent(
    val msgId: String,//消息类型
    val data: JSONObject//消息数据
)
