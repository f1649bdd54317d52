/*
 * Notice payload tagged "file" that holds one file string, with a fixed title.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

@CustomContent("file")
class FileMessage(
    /*文件*/
    var file: String
) : ICustomContent {
    override fun getTitle(): String {
        return "文件"
    }
}
