package com.cn.talrovo.chinafree.event

/**
 * 消息事件推送
 *
 */
data class WebJSForAgreementEvent(val data: HashMap<String, Any>)
