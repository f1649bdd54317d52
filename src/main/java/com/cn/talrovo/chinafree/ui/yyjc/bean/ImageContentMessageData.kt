package com.cn.talrovo.chinafree.ui.yyjc.bean

// 创建一个类,用于发送图片
data class ImageContentMessageData (
    // 图片地址
    val image: String,
)
