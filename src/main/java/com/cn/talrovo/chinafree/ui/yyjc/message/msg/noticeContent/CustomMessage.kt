/*
 * Notice payload tagged "custom" that carries a type and a data string, with a fixed title.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

@CustomContent("custom")
class CustomMessage(
    var type: String,
    var data: String
) : ICustomContent {
    override fun getTitle(): String {
        return "自定义消息"
    }
}
