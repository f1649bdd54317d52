package com.cn.talrovo.chinafree.ui.yyjc.message

//cmd模板作为标识 用以解析消息体对象 到指定对象中去
@Retention(AnnotationRetention.RUNTIME)
annotation class MessageCmd(val cmd: String)
