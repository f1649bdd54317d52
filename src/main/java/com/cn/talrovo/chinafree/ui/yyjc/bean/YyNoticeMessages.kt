/*
 * Holds message records and NoticeYyxx entries; private setters let outside code only read both
 * lists.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

import com.cn.talrovo.chinafree.ui.yyjc.message.Message

class YyNoticeMessages {
    var records: List<Message>? = null
        private set
    var yyxx: List<NoticeYyxx>? = null
        private set

}
