package com.cn.talrovo.chinafree.event

import org.json.JSONObject

//不合格物处置流程界面事件
data class BhzlEvent(
    val zqId: String,//流程ID
    val czlx: String,//操作类型key值
    val data: JSONObject//消息数据
)
