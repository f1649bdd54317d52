package com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent

/**
 * One article of a news (图文) message.
 */
class New(
    var title: String?,
    var description: String?,
    var url: String?,
    var picUrl: String?
)
