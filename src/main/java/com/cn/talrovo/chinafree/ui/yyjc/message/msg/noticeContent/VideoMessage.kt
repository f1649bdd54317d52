/*
 * Notice payload tagged "video" that holds one video string, with a fixed title.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

@CustomContent("video")
class VideoMessage(
    /*视频*/
    var video: String
) : ICustomContent {
    override fun getTitle(): String {
        return "视频"
    }
}
