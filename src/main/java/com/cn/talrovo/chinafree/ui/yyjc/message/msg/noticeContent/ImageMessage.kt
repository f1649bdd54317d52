/*
 * Notice payload tagged "image" that holds one image string, with a fixed title.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

@CustomContent("image")
class ImageMessage(
    /*图片*/
    var image: String
) : ICustomContent {
    override fun getTitle(): String {
        return "图片"
    }
}
