package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

/**
 * Matched by msgType "text" with an empty eventType.
 */
@CustomContent("text")
class TextMessage(
    /*文本*/
    var text: String
) : ICustomContent {
    /**
     * Becomes NewNoticeMessage.title when the message is built.
     */
    override fun getTitle(): String {
        return "文本"
    }
}
