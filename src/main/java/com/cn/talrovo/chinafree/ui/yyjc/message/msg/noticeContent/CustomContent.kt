/*
 * Tags a payload class with the msgType and optional eventType that getContentObject matches
 * against a notice.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

@Retention(AnnotationRetention.RUNTIME)
annotation class CustomContent(
    val msgType: String,//消息内容类型
    val eventType: String = ""//事件类型
)
