package com.cn.talrovo.chinafree.network

/**
 * The server's reply envelope {code, msg, data}; 200 means success. Some services name the text
 * "message" instead of "msg".
 */
open class BaseResponseBean<T> {
    var code: Int = 0
    var msg: String? = null
    var message: String? = null
    var data: T? = null
}
