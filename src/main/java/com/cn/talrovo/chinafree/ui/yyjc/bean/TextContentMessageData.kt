/*
 * Carries a message's plain text body; text is non-null.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class TextContentMessageData(
    val text: String
)
