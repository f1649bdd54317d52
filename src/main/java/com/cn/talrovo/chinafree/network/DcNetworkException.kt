/*
 * Unchecked exception carrying a category, user-facing message, server code and underlying cause.
 */
package com.cn.talrovo.chinafree.network

class DcNetworkException(val type:ExceptionType,var errorMessage:String, val serverCode:Int, val e:Throwable?) : RuntimeException() {
    enum class ExceptionType {
        NET,
        SERVER,
        DATA,
        LOGIC,
        UI,
        CANCEL
    }
}
