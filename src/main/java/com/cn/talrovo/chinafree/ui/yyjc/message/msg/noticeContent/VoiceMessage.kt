/*
 * Notice payload tagged "voice" that holds one voice string, with a fixed title.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

@CustomContent("voice")
class VoiceMessage(
    /*音频*/
    var voice: String
) : ICustomContent {
    override fun getTitle(): String {
        return "音频"
    }
}
