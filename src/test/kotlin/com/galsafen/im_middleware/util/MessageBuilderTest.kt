package com.galsafen.im_middleware.util

import com.galsafen.im_middleware.conn.PmqBean
import com.galsafen.im_middleware.type.MessageContentType
import com.galsafen.im_middleware.type.MsgType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A PMQ take reply is split into chat messages (to their group) and notices. */
class MessageBuilderTest {

    private val reply = """
        {"code":0,"data":{"confirm":"m3","array":[
          {"from":"u2","to":"u1","gid":"g-fire","time":1700000000000,
           "data":{"code":3,"message":{"type":"TEXT","content":"收到","fromName":"李四","groupId":"group|zq-1"}}},
          {"from":"u3","to":"u1","time":1700000001000,
           "data":{"code":14,"message":{"type":"IMAGE","url":"a/b.jpg","groupId":"u3"}}},
          {"from":"sys","to":"u1","gid":"JCJ","time":1700000002000,
           "data":{"code":2,"message":{"zqid":"zq-1"}}}
        ]}}
    """.trimIndent()

    @Test
    fun takeReplySplitsChatFromNotices() {
        val bean = Gson().fromJson(reply, PmqBean::class.java)
        val map = MessageBuilder.buildMessageList(bean)

        val chats = map["listMsg"]!!
        assertEquals(listOf("3", "14"), chats.map { it.code })
        // a chat message goes to the group named inside it
        assertEquals(listOf("group|zq-1", "u3"), chats.map { it.toId })
        assertEquals("u2", chats[0].fromId)
        assertEquals(1700000000000L, chats[0].time)
        assertEquals("收到", (chats[0].data as Map<*, *>)["content"])
        assertEquals(MsgType.CHAT_ROOM, MessageUtil.getMsgType(chats[1]))

        val notices = map["listJQ"]!!
        assertEquals(1, notices.size)
        assertEquals("JCJ", notices[0].toId)
        assertEquals(MsgType.NewDisaster, MessageUtil.getMsgType(notices[0]))

        // a single message keeps the inner payload and prefers the group as target
        val first = MessageBuilder.buildMessage(bean)
        assertEquals("g-fire", first.toId)
        assertEquals("TEXT", (first.data as Map<*, *>)["type"])
    }

    @Test
    fun contentTypeRangesPickTheSession() {
        fun type(n: Int) = MessageUtil.getMsgType(object : MessageContentType {
            override fun getMsgType() = n
        })
        assertEquals(MsgType.OTHER, type(1000))
        assertEquals(MsgType.SIGLE, type(1001))
        assertEquals(MsgType.SIGLE, type(2000))
        assertEquals(MsgType.CHAT_ROOM, type(2001))
        assertEquals(MsgType.OTHER, type(3001))
    }
}
