package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * 新消息实体类
 */
class NewMessageEntity(
    @SerializedName(value = "_id", alternate = ["_ID"]) var _id: String,
    @SerializedName(value = "id", alternate = ["ID"]) var id: String,
    @SerializedName(value = "fromid", alternate = ["FROMID"]) var fromid: String,
    @SerializedName(value = "fromname", alternate = ["FROMNAME"]) val fromname: String,
    @SerializedName(value = "fromdept", alternate = ["FROMDEPT"]) val fromdept: String,
    @SerializedName(value = "fromfjtp", alternate = ["FROMFJTP"]) val fromfjtp: String,
    @SerializedName(value = "toid", alternate = ["TOID"]) val toid: String,
    @SerializedName(value = "toname", alternate = ["TONAME"]) val toname: String,
    @SerializedName(value = "todept", alternate = ["TODEPT"]) val todept: String,
    @SerializedName(value = "tofjtp", alternate = ["TOFJTP"]) val tofjtp: String,
    @SerializedName(value = "content", alternate = ["CONTENT"]) var content: String,
    @SerializedName(value = "time", alternate = ["SENDTIMESTAMP"]) val time: Long,
    @SerializedName(value = "roomid", alternate = ["ROOMID"]) val roomid: String,
    @SerializedName(value = "roomname", alternate = ["ROOMNAME"]) val roomname: String,
    @SerializedName(value = "type", alternate = ["TYPE"])
    val type: String,
    @SerializedName(value = "class", alternate = ["CLASS"])
    val chatClass: String,
    @SerializedName(value = "msgbh", alternate = ["MSGBH"])
    val msgbh: String
) : MultiItemEntity {
    /**
     * Every message reports item type 1, so an adapter keyed on this type shows all of them with
     * one layout, whatever their type or class field holds.
     */
    override val itemType get() = adapterType

    /**
     * A getter with a constant body, so the value is 1 on every call and is never stored in the
     * object.
     */
    private val adapterType get() = 1

    /**
     * A message of the platform's (yyjc) conversations: the same entity built from a stored
     * conversation record or from a message this user is sending.
     */
    constructor(
        messageId: String, fromId: String, fromType: String, fromXm: String,
        toId: String, toType: String, toXm: String, msgType: String,
        content: String, time: Long, isMe: Boolean, json: String = ""
    ) : this(messageId, messageId, fromId, fromXm, "", "", toId, toXm, "", "", content, time, "", "", msgType, "1", "") {
        this.msgId = messageId
        this.fromType = fromType
        this.toType = toType
        this.msgType = msgType
        this.isMe = isMe
        this.json = json
    }

    /** Server id of a conversation message (set once a sent message is saved). */
    var msgId: String = ""
    var fromType: String = ""
    var toType: String = ""
    var msgType: String = ""
    /** Sent by this user. */
    var isMe: Boolean = false
    /** The record as received, in JSON. */
    var json: String = ""
    /** Send state of a message this user sent. */
    var status: MsgStatusEnum = MsgStatusEnum.SUCCESS

    /** Sent by this user (the adapters' right-hand side). */
    val isSend: Boolean
        get() = isMe

    /** Sender's name as shown on a row. */
    val fromName: String
        get() = fromname
}
