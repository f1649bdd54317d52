package com.cn.talrovo.chinafree.event

/**
 * 消息事件推送
 *
 */
data class TaskEvent(val task: Any)
