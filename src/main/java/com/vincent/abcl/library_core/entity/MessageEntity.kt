package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 聊天消息; chatType 1 single chat, 2 group. */
class MessageEntity(
    var receiveId: String? = null,
    var receiveName: String? = null,
    var sendId: String? = null,
    var sendName: String? = null,
    var chatType: Int = 1,
    var content: String? = null,
    var itemType: String? = null,
    var sendTime: String? = null,
    var sendTimeStamp: Long = 0L,
    var sourceMode: String? = null,
    var isSendMySelf: Boolean = false,
    var status: MsgStatusEnum? = MsgStatusEnum.SUCCESS,
    var sessionId: String? = null,
    var type: String? = null
) : Serializable {
    /** Sent by this user. */
    val isSend: Boolean
        get() = isSendMySelf
}
