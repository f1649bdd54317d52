/*
 * Builds and reads notice messages whose payload is one of the ICustomContent types. obtainMessage
 * takes the sender from the stored UserEntity and copies the payload class's CustomContent msgType
 * and eventType into msg_type and event_type. getContentObject later uses that same pair to pick a
 * class from MessageRegistry.newNoticeMessageContent and parse content back into it.
 */
package com.cn.talrovo.chinafree.ui.yyjc.message.msg

import com.cn.talrovo.chinafree.ui.yyjc.message.BaseMessageContent
import com.cn.talrovo.chinafree.ui.yyjc.message.MessageCmd
import com.cn.talrovo.chinafree.ui.yyjc.message.MessageRegistry
import com.cn.talrovo.chinafree.ui.yyjc.message.MessageType
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.CustomContent
import com.cn.talrovo.chinafree.ui.yyjc.message.msg.noticeContent.ICustomContent
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity
import java.util.Date

@MessageCmd("chat_newNoticeMessage")
class NewNoticeMessage : BaseMessageContent() {

    var title: String = ""//消息的标题
    var client: String = "APP端"
    var from_id: String = ""//消息来源人id
    var from_type: String = "user"//消息来源人（user指GIS用户，kehu指客户）
    var from_xm: String = ""//消息来源人
    var to_id: String = ""//发送给谁
    var to_type: String = "user"//接收人类型（user-GIS用户，kehu-客户）
    var to_xm: String = ""//消息接收人
    var message_type: String = ""//消息类型
    var msg_type: String? = null//消息内容类型
    var event_type: String? = null//事件类型
    /**
     * Set to the ICustomContent object by obtainMessage; getContentObject reads it back by parsing
     * its toString() as JSON.
     */
    var content: Any? = null//消息内容


    companion object {
        /**
         * Returns null when the stored UserEntity has a blank id, or when msg's class has no
         * CustomContent annotation. Otherwise it fills the sender, receiver, type and content
         * fields, and sets create_time to the current time formatted by DateUtils.
         */
        fun obtainMessage(
            toUserId: String,
            toUserName: String,
            corp_id: String,
            messageType: MessageType,
            msg: ICustomContent
        ): NewNoticeMessage? {
            val entity = EasySharedPreferences.load(UserEntity::class.java)
            if (entity.id.isBlank()) return null
            // Reflection can see the annotation only because CustomContent has RUNTIME retention.
            // For example, an ImageMessage gives msg_type "image" and event_type "".
            return msg::class.java.annotations.find { it is CustomContent }?.let {
                it as CustomContent
                NewNoticeMessage().apply {
                    title = msg.getTitle()
                    this.corp_id = corp_id
                    from_id = entity.id
                    from_xm = entity.name
                    to_id = toUserId
                    to_xm = toUserName
                    msg_type = it.msgType
                    event_type = it.eventType
                    message_type = messageType.type
                    content = msg
                    create_time = DateUtils.format(Date(System.currentTimeMillis()))
                }
            }
        }
    }

    /**
     * 获得具体类型
     * 找到MessageRegistry.newNoticeMessageContent 中与 msg_type event_type 匹配的
     */
    fun getContentObject(): ICustomContent? {
        try {
            // Takes the first registered class whose annotation matches both msg_type and
            // event_type under isSame. A class without the annotation compares as null on both, so
            // it matches only when both fields are blank.
            val contentClass = MessageRegistry.newNoticeMessageContent.find {
                val annotation = it.getAnnotation(CustomContent::class.java)
                isSame(annotation?.msgType, msg_type) && isSame(annotation?.eventType, event_type)
            }
            if (contentClass != null) {
                val gson = Gson()
                // Any parse error is caught below and logged, and the method then returns null. A
                // null content also ends in null.
                val c = gson.fromJson(content?.toString(), contentClass)
                return if (c is ICustomContent) {
                    c
                } else null
            }
        } catch (e: Exception) {
            EasyLog.DEFAULT.e(e)
        }
        return null
    }

    /**
     * 两者相等，或者都为空时视为相同
     */
    private fun isSame(s: String?, b: String?): Boolean {
        // Example: (null, "") and ("", " ") count as the same, but ("image", null) does not.
        return if (s != b) {
            if (s.isNullOrBlank() && b.isNullOrBlank()) {
                true
            } else
                false
        } else
            true
    }
}
