package com.galsafen.imlibrary.core.builder

import com.galsafen.imlibrary.bean.IMMessage
import com.galsafen.imlibrary.bean.MessageMultiEntity
import com.galsafen.imlibrary.bean.ReceiceMessageBean
import com.galsafen.imlibrary.enums.MsgDirectionEnum
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every message kind the chat rows show is built, mapped to its row and sent as its wire body. */
class MessageBuilderTest {

    @Test
    fun eachKindMapsToItsRowsAndSerialisesItsBody() {
        val cases = listOf(
            Triple(MessageBuilder.createTextMessage("已到达现场", MsgDirectionEnum.Out), MessageMultiEntity.MY_TEXT, MessageMultiEntity.OTHER_TEXT),
            Triple(MessageBuilder.createImageMessage("/sdcard/a.jpg", MsgDirectionEnum.Out), MessageMultiEntity.MY_IMG, MessageMultiEntity.OTHER_IMG),
            Triple(MessageBuilder.createVideoMessage("/sdcard/a.mp4", MsgDirectionEnum.Out), MessageMultiEntity.MY_VIDEO, MessageMultiEntity.OTHER_VIDEO),
            Triple(MessageBuilder.createAudioMessage("/sdcard/a.m4a", MsgDirectionEnum.Out, 3.5f), MessageMultiEntity.MY_AUDIO, MessageMultiEntity.OTHER_AUDIO),
            Triple(MessageBuilder.createLocationMessage("当前位置", MsgDirectionEnum.Out, doubleArrayOf(30.5, 114.3)), MessageMultiEntity.MY_LOCATION, MessageMultiEntity.OTHER_LOCATION)
        )
        for ((msg, mine, others) in cases) {
            val entity = msg as MessageMultiEntity
            assertEquals(mine, entity.itemType)
            msg.fromAccount = "u1"
            msg.fromAccountName = "张三"
            msg.sessionName = "火场指挥群"

            val body = Gson().fromJson(MessageBuilder.createSendMessageBody(msg), ReceiceMessageBean::class.java)
            assertEquals(msg.msgType.value, body.type)
            assertEquals(msg.content, body.content)
            assertEquals("张三", body.fromName)
            assertEquals("火场指挥群", body.chatRoomName)

            msg.setDirect(MsgDirectionEnum.In)
            assertEquals(others, entity.itemType)
        }
        val audio = Gson().fromJson(MessageBuilder.createSendMessageBody(cases[3].first), ReceiceMessageBean::class.java)
        assertEquals(3.5f, audio.seconds)
        val location = Gson().fromJson(MessageBuilder.createSendMessageBody(cases[4].first), ReceiceMessageBean::class.java)
        assertEquals(30.5, location.lat, 0.0)
        assertEquals(114.3, location.lon, 0.0)
    }

    @Test
    fun aLocationWithoutTwoCoordinatesSendsNone() {
        val msg: IMMessage = MessageBuilder.createLocationMessage("未知", MsgDirectionEnum.Out, doubleArrayOf(30.5))
        val json = Gson().fromJson(MessageBuilder.createSendMessageBody(msg), Map::class.java)
        assertEquals(0.0, json["lat"])
        assertEquals(0.0, json["lon"])
    }
}
