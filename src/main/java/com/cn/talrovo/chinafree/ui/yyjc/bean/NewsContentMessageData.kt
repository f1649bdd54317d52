package com.cn.talrovo.chinafree.ui.yyjc.bean

// 创建一个类,用于发送多个消息一起
data class NewsContentMessageData (
    val news: List<TwNewsContentMessageData>,
)
