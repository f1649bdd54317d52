/*
 * Notice payload tagged "news" that holds a nullable list of New entries, with a fixed title.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

@CustomContent("news")
class NewsMessage(
    /*图文消息*/
    var news: List<New>?
) : ICustomContent {
    override fun getTitle(): String {
        return "新闻"
    }
}
