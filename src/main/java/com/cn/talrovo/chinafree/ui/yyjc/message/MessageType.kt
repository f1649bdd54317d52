/*
 * Pairs each message category with its string value, "chat" or "notice".
 */
package com.cn.talrovo.chinafree.ui.yyjc.message

enum class MessageType(val type: String) {
    CHAT("chat"), NOTICE("notice")
}
