/*
 * Holds the lookup tables for message parsing: cmdMap picks the content class that
 * Message.getContentObject parses into, and a second list names the notice content classes.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message

import com.cn.talrovo.chinafree.ui.yyjc.message.msg.NewNoticeMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.ZqxxSaveMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.CustomMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.FileMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.ImageMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.NewsMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.TextMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.VideoMessage
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.VoiceMessage

object MessageRegistry {
    /**
     * For example, cmd "buz_ZqxxSave" makes getContentObject parse content as ZqxxSaveMessage. A
     * cmd missing here makes it return null, so each new message kind needs an entry.
     */
    val cmdMap: Map<String, Class<*>> = mapOf(
        "buz_ZqxxSave" to ZqxxSaveMessage::class.java,
        "chat_newNoticeMessage" to NewNoticeMessage::class.java,
    )

    /**
     * Lists the seven notice content classes, starting with ImageMessage and ending with
     * FileMessage.
     */
    val newNoticeMessageContent: List<Class<*>> = listOf(
        ImageMessage::class.java,TextMessage::class.java,VideoMessage::class.java,NewsMessage::class.java,VoiceMessage::class.java,CustomMessage::class.java,FileMessage::class.java
    )
}
