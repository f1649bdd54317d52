package com.galsafen.im_middleware

import android.os.Looper
import com.galsafen.event_center.EventCenter
import com.galsafen.event_center.EventListener
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.conn.MsgDispatcher
import com.galsafen.im_middleware.conn.OnEventListener
import com.galsafen.im_middleware.conn.PmqBean
import com.galsafen.im_middleware.data.MiddleWareMessage
import com.galsafen.im_middleware.handler.MessageHandlerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** A received message reaches the listener of its topic; the dispatcher hands takes to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageProcessorTest {

    private class Recorder : EventListener {
        val got = mutableListOf<Pair<String?, Any?>>()
        override fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?) {
            got += topic to data
        }
    }

    private fun waitFor(rec: Recorder, n: Int) {
        val end = System.currentTimeMillis() + 5000
        while (rec.got.size < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun receivedMessagesReachTheListenerOfTheirTopic() {
        val chat = Recorder()
        val disaster = Recorder()
        EventCenter.registerEventListener(chat, arrayOf(MessageHandlerFactory.TOPIC_CHAT))
        EventCenter.registerEventListener(disaster, arrayOf(MessageHandlerFactory.TOPIC_DISASTER))
        try {
            val text = MiddleWareMessage().apply { code = "3"; fromId = "u2"; toId = "group|zq-1" }
            val notice = MiddleWareMessage().apply { code = "2" }
            MessageProcessor.getInstance().receiveMsg(text)
            MessageProcessor.getInstance().receiveMsgList(listOf(notice))
            waitFor(chat, 1)
            waitFor(disaster, 1)

            assertEquals(1, chat.got.size)
            assertSame(text, chat.got[0].second)
            assertEquals(1, disaster.got.size)
            assertSame(notice, disaster.got[0].second)
        } finally {
            EventCenter.unregisterEventListener(chat, arrayOf(MessageHandlerFactory.TOPIC_CHAT))
            EventCenter.unregisterEventListener(disaster, arrayOf(MessageHandlerFactory.TOPIC_DISASTER))
        }

        // after unregistering nothing more arrives
        MessageProcessor.getInstance().receiveMsg(MiddleWareMessage().apply { code = "14" })
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chat.got.size)
    }

    @Test
    fun dispatcherHandsTakesToItsListener() {
        var got: PmqBean? = null
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnEventListener::class.java)) { _, m, args ->
            if (m.name == "dispatchMsg") got = args[0] as PmqBean
            null
        } as OnEventListener
        val dispatcher = MsgDispatcher()
        val bean = PmqBean()

        dispatcher.receivedMsg(bean)
        assertNull(got)
        dispatcher.setOnEventListener(listener)
        dispatcher.receivedMsg(bean)
        assertSame(bean, got)
    }

    @Test
    fun startedClientTakesQueuedChatMessagesToTheChatListener() {
        val take = """{"code":0,"data":{"confirm":"m1","array":[{"from":"u2","to":"u1","time":1700000000000,
            "data":{"code":3,"message":{"type":"TEXT","content":"收到","groupId":"group|zq-1"}}}]}}""".toByteArray()
        // a plain socket: the take URI carries "uid=…|app", which the JDK's HTTP server refuses
        val requests = CopyOnWriteArrayList<String>()
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (!server.isClosed) runCatching {
                server.accept().use { s ->
                    val reader = s.getInputStream().bufferedReader()
                    requests += reader.readLine()
                    while (!reader.readLine().isNullOrEmpty()) {
                    }
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${take.size}\r\nConnection: close\r\n\r\n".toByteArray() + take)
                }
            }
        }
        IMSConfig.aid = "app"
        IMSConfig.access_token = "t1"
        IMSConfig.ImBasePMQURl = "http://127.0.0.1:${server.localPort}"
        val chat = Recorder()
        EventCenter.registerEventListener(chat, arrayOf(MessageHandlerFactory.TOPIC_CHAT))
        try {
            IMSClientBootstrap.getInstance().init(RuntimeEnvironment.getApplication())
            waitFor(chat, 1)
        } finally {
            IMSClientBootstrap.getInstance().close()
            EventCenter.unregisterEventListener(chat, arrayOf(MessageHandlerFactory.TOPIC_CHAT))
            server.close()
        }

        assertEquals(true, requests.first().startsWith("GET /mq/message/take?access_token=t1&aid=app"))
        assertEquals(1, chat.got.size)
        assertEquals("group|zq-1", (chat.got[0].second as MiddleWareMessage).toId)
    }
}
