package com.galsafen.imlibrary.core.proxy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.data.MiddleWareMessage
import com.galsafen.imlibrary.R
import com.galsafen.imlibrary.bean.MessageMultiEntity
import com.galsafen.imlibrary.bean.event.MessageEntityEvent
import com.galsafen.imlibrary.core.adapter.MessageChatAdapter
import com.galsafen.imlibrary.core.builder.MessageBuilder
import com.galsafen.imlibrary.enums.MsgDirectionEnum
import com.galsafen.imlibrary.enums.MsgStatusEnum
import com.galsafen.imlibrary.enums.MsgTypeEnum
import com.galsafen.imlibrary.enums.SessionTypeEnum
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.event.RxBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chat list turns received messages into rows and hands sent ones to the message service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageListProxyTest {

    private lateinit var proxy: MessageListProxy
    private lateinit var adapter: MessageChatAdapter
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences(UserEntity::class.java.name, Context.MODE_PRIVATE)
            .edit().putString("id", "u1").putString("name", "张三").commit()
        IMSConfig.resourceUrl = "http://127.0.0.1:18080/res"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity)
        proxy = MessageListProxy(activity, list, SessionTypeEnum.ChatRoom, "group|zq-1", "zq-1", null, null)
        adapter = list.adapter as MessageChatAdapter
    }

    private fun receive(vararg body: Pair<String, Any>): MessageMultiEntity {
        proxy.receiveNewMessage(MiddleWareMessage().apply {
            code = "3"
            fromId = "u2"
            setDate(1700000000000L)
            data = mapOf("fromName" to "李四", *body)
        })
        return adapter.data.last()
    }

    @Test
    fun receivedMessagesOfEachKindBecomeIncomingRows() {
        val text = receive("type" to "TEXT", "content" to "收到")
        assertEquals(MsgTypeEnum.TEXT, text.msgType)
        assertEquals(MsgDirectionEnum.In, text.direct)
        assertEquals(MessageMultiEntity.OTHER_TEXT, text.itemType)
        assertEquals("收到", text.content)
        assertEquals("李四", text.nick)
        assertEquals(1700000000000L, text.time)

        val image = receive("type" to "IMAGE", "url" to "chat/a.jpg")
        assertEquals(MessageMultiEntity.OTHER_IMG, image.itemType)
        assertEquals("http://127.0.0.1:18080/res/chat/a.jpg", image.content)

        val audio = receive("type" to "AUDIO", "url" to "chat/a.m4a", "seconds" to 4.5)
        assertEquals(MessageMultiEntity.OTHER_AUDIO, audio.itemType)
        assertEquals(4.5f, audio.seconds)
        assertEquals("http://127.0.0.1:18080/res/chat/a.m4a", audio.content)

        val video = receive("type" to "VIDEO", "url" to "chat/a.mp4")
        assertEquals(MessageMultiEntity.OTHER_VIDEO, video.itemType)

        val place = receive("type" to "LOCATION", "content" to "中山路1号", "lat" to 30.5, "lon" to 114.3)
        assertEquals(MessageMultiEntity.OTHER_LOCATION, place.itemType)
        assertArrayEquals(doubleArrayOf(30.5, 114.3), place.location, 0.0)

        // a type the list does not know is shown as text
        assertEquals(MsgTypeEnum.TEXT, receive("type" to "FILE", "content" to "a.pdf").msgType)
        assertEquals(6, adapter.data.size)
    }

    @Test
    fun sentTextIsPostedForTheMessageServiceAndMarkedSent() {
        val events = mutableListOf<MessageEntityEvent>()
        val sub = RxBus.toObservable(MessageEntityEvent::class.java).subscribe { events += it }
        val msg = MessageBuilder.createTextMessage("已到达", MsgDirectionEnum.Out).apply {
            sessionType = SessionTypeEnum.ChatRoom
            sessionId = "group|zq-1"
            sessionName = "火场指挥群"
            status = MsgStatusEnum.fail
        }
        proxy.sendMessage(msg)
        sub.dispose()

        assertEquals(1, events.size)
        val map = events[0].map
        assertEquals(1, map["chatType"])
        assertEquals("TEXT", map["contentType"])
        assertEquals("u1", map["sendId"])
        assertEquals("张三", map["sendName"])
        assertEquals("group|zq-1", map["receiveId"])
        assertEquals("火场指挥群", map["receiveName"])
        assertEquals("已到达", (map["content"] as Map<*, *>)["txt"])
        // the history key is the incident, not the chat session
        assertEquals("zq-1", map["sessionId"])
        assertEquals(MsgStatusEnum.success, msg.status)
        assertEquals(msg, adapter.data.last())
    }

    @Test
    fun tappingTheSendErrorIconOfAFailedTextHidesIt() {
        val msg = MessageBuilder.createTextMessage("已到达", MsgDirectionEnum.Out).apply { status = MsgStatusEnum.fail }
        adapter.addData(msg as MessageMultiEntity)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val error = list.findViewHolderForAdapterPosition(adapter.data.indexOf(msg))!!.itemView
            .findViewById<View>(R.id.iv_send_error)
        assertEquals(View.VISIBLE, error.visibility)

        error.performClick()
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aRecycledRowShowsTheInitialsOfASenderWithoutAvatar() {
        val withAvatar = receive("type" to "TEXT", "content" to "收到").apply { nickImage = "http://127.0.0.1:1/a.jpg" }
        val plain = receive("type" to "TEXT", "content" to "好的")
        val row = adapter.onCreateViewHolder(list, MessageMultiEntity.OTHER_TEXT)
        val initials = row.itemView.findViewById<TextView>(R.id.message_item_text_icon_text)
        adapter.onBindViewHolder(row, adapter.data.indexOf(withAvatar))
        assertEquals(View.GONE, initials.visibility)

        adapter.onBindViewHolder(row, adapter.data.indexOf(plain))
        assertEquals(View.VISIBLE, initials.visibility)
        assertEquals("李四", initials.text.toString())
    }
}
