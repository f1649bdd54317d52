package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 聊天消息; chatType 1 single chat, 2 group. itemType (constructor) is the content type code as
 * sent and stored ("1" text, "2" image, "3" audio, "4" video, "5" file: ChatContentType); as a
 * list row the message's itemType is that code, negative for messages from others.
 */
class MessageEntity(
    var receiveId: String = "",
    var receiveName: String = "",
    var sendId: String = "",
    var sendName: String = "",
    var chatType: Int = 1,
    var content: String = "",
    itemType: String? = null,
    var sendTime: String = "",
    var sendTimeStamp: Long = 0L,
    var sourceMode: String? = null,
    var isSendMySelf: Boolean = false,
    var status: MsgStatusEnum? = MsgStatusEnum.SUCCESS,
    var sessionId: String? = null,
    var type: String? = null
) : MultiItemEntity, Serializable {

    /** The content type code ("1" … "5"). */
    var contentType: String? = itemType

    /** Sent by this user. */
    val isSend: Boolean
        get() = isSendMySelf

    override val itemType: Int
        get() {
            val code = (contentType ?: type)?.toDoubleOrNull()?.toInt() ?: 1
            return if (isSendMySelf) code else -code
        }
}
