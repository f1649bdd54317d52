package com.cn.talrovo.chinafree.event

/**
 * 微信登录回调事件
 */
data class WXLoginEvent(val openid: String, val data: Any)
