/*
 * Represents a received message whose content is parsed on demand. getContentObject looks up the
 * class registered for cmd, deserializes the string form of content with Gson, and copies the
 * message's own fields onto the result.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message

import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog

/**
 * 接受的消息 需要根据索引 映射cmd对应的对象类型
 */
class Message {
    var client = ""
    var corp_id = ""
    var corp_name = ""
    var from_type = ""
    var from_xm = ""
    var from_id = ""
    var to_id = ""
    var to_type = ""
    var to_xm = ""
    var id = ""
    var title = ""
    var remark = ""
    var msg_type = ""
    var create_time = ""
    var sfyd = ""
    var msg_id = ""

    var content: Any? = null
    var cmd: String = ""
    var type: String = ""


    /**
     * Returns null in three cases: cmd has no registered class, the result is not a
     * BaseMessageContent, or parsing throws (the exception is logged). The result's msg_id comes
     * from this message's id, not from its msg_id.
     */
    fun getContentObject(): BaseMessageContent? {
        try {
            val contentClass = MessageRegistry.cmdMap[cmd]
            if (contentClass != null) {
                val gson = Gson()
                val ret =
                    gson.fromJson(content?.toString(), contentClass) as? BaseMessageContent
                ret?.apply {
                    corp_id = this@Message.corp_id
                    create_time = this@Message.create_time
                    msg_id = this@Message.id
                }
                return ret
            }
            return null
        } catch (e: Exception) {
            EasyLog.DEFAULT.e(e)
            return null
        }

    }
}
