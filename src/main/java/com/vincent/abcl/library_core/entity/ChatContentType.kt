/*
 * Lists the kinds of chat content, each paired with its string code.
 */
package com.vincent.abcl.library_core.entity

/**
 * Ordinals start at 0, so CHAT_CONTENT_IMAGE has ordinal 1 but type "2"; match codes on type.
 */
enum class ChatContentType(var type: String) {
    /**
     * 文字
     */
    CHAT_CONTENT_TEXT("1"),
    /**
     * 图片
     */
    CHAT_CONTENT_IMAGE("2"),
    /**
     * 音频
     */
    CHAT_CONTENT_AUDIO("3"),
    /**
     * 视频
     */
    CHAT_CONTENT_VIDEO("4"),
    /**
     * 文件
     */
    CHAT_CONTENT_FILE("5"),

}
