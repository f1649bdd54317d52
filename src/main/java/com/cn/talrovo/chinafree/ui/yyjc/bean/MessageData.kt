package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * content is typed Any: a string for text or image messages, otherwise a list of
 * TwNewsContentMessageData, chosen by msg_type.
 */
data class MessageData (
    // TW 系统消息(只传普通文本，固定为这个值)
    val title: String,
    // 系统
    val client: String,
    // 班级id
    val corp_id: String,
    // 班级名称
    val corp_name: String,
    // 发送人id
    val from_id: String,
    // 发送人厂家id
    val from_type: String,
    // 发送人姓名
    val from_xm: String,
    // 接收人id
    val to_id: String,
    // 接收人厂家id
    val to_type: String,
    // 接受人姓名
    val to_xm: String,
    // 消息类型(TW:普通文本、IMAGE:图片、NEWS:图文混发)
    // 指标警示消息对应这个值
    val msg_type: String,
    // 发送消息的内容,如果是Text,则是一个字符串,如果是图片,则是一个链接,如果是混发,则是一个TwNewsContentMessageData[]
    val content: Any
)
