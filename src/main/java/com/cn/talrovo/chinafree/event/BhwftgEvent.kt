package com.cn.talrovo.chinafree.event

import org.json.JSONObject

//不合格物反馈通告消息事件
data class BhwftgEvent(
    val zqId: String,//不合格物异常流程Id
    val data: JSONObject//消息数据
)
