package com.cn.talrovo.chinafree.widget

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.StandInConsole
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.BhzlEvent
import com.cn.talrovo.chinafree.event.OpenAppLiveEvent
import com.cn.talrovo.chinafree.ui.chat.CHAT_ROOM_ID
import com.cn.talrovo.chinafree.ui.chat.CHAT_ROOM_TYPE
import com.cn.talrovo.chinafree.ui.chat.ChatRoomActivity
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.bean.MessageMultiEntity
import com.galsafen.imlibrary.enums.MsgDirectionEnum
import com.galsafen.imlibrary.enums.SessionTypeEnum
import com.galsafen.imlibrary.notifiaction.NotificationUtil
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.tapadoo.alerter.Alert
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.event.SoundTextAudio
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * An incident that a dispatch console saves on the server reaches the running app through the
 * message queue; the message service pops the new-incident window for the user's unit only and
 * records the receipt. A plotting instruction's message posts the event of its receiving popup. Another
 * user's room message raises 新消息 on the home (again after a new login), whose tap opens that room, which lists it and sends a reply to it;
 * once closed, the room's text box takes no more recognized speech.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FloatingButtonMessageServiceTest {

    /** Robolectric's clock starts again with each test: 新消息's 600 ms throttle must not hold another test's times. */
    @Before
    fun forgetEarlierBanners() = ReflectionHelpers.setStaticField(NotificationUtil::class.java, "mHints", LongArray(2))

    @Test
    fun aNewIncidentOfTheUsersUnitPopsUpAndIsReceived() {
        val server = StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (main, service) = home("admin", "123456")
        // the receipt is recorded where the server's config switches it on, as the login applies it
        assertTrue(FunConfigConstant.QYQSGN)

        val dispatch = StandInConsole(server.url(), "zhangsan", "abc123", "dispatch-console")
        val incident = JSONObject().put("ajlx", "10000").put("ajlxmc", "火灾扑救").put("ajdjbh", "2")
        dispatch.post("saveZqxx", JSONObject(incident.toString()).put("sfdz", "青羊区文殊院街").put("dept_id", "510102"))
        val zqid = dispatch.post("saveZqxx", incident.put("sfdz", "成华区建设路10号").put("dept_id", "510100"))
            .getJSONObject("data").getString("id")
        try {
            waitUntil { main.window.decorView.findViewById<View>(R.id.tvConfirm) != null }
            // only the incident of the user's unit was shown
            assertEquals(zqid, EasySharedPreferences.getSPValue("ZQ_IS_SHOW", ""))
            // received: the flow record saved, then announced to the others on the queue
            var receipts = 0
            waitUntil { receipts += receipts(dispatch, zqid); receipts > 0 }
            assertEquals(1, receipts)

            // 前往: the dispatch record gets its receipt time, the details open
            main.window.decorView.findViewById<View>(R.id.tvConfirm).performClick()
            assertEquals(NewCaseDetailsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
            waitUntil { receipts += receipts(dispatch, zqid); receipts > 1 }
            assertEquals(2, receipts)
            waitUntil { dispatched(server, zqid).has("jssj") }
            assertTrue(dispatched(server, zqid).optString("jssj").isNotEmpty())
        } finally {
            service.destroy()
            FunConfigConstant.QYQSGN = false
        }
    }

    @Test
    fun aPlottingInstructionMessagePostsTheEventThatOpensItsPopup() {
        val server = StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (_, service) = home("zhangsan", "abc123")
        val events = CopyOnWriteArrayList<BhzlEvent>()
        val subscription = RxBus.toObservable(BhzlEvent::class.java).subscribe { events.add(it) }

        // admin's app publishes instruction zl9 on plot bh1 of z1 and sends its message
        val data = JSONObject().put("zqid", "z1").put("zlid", "zl9").put("id", "bh1")
        StandInConsole(server.url(), "admin", "123456", "admin-device").message(JSONObject().put("cmd", "buz_ZzbhBhzl")
            .put("msg", JSONObject().put("zqid", "z1").put("bhid", "bh1").put("zlid", "zl9").put("type", "send").put("data", data)))
        try {
            // the event that the plotting screen of z1 opens 接收指令 with
            waitUntil { events.isNotEmpty() }
            assertEquals("z1", events.single().zqId)
            assertEquals("send", events.single().czlx)
            assertEquals("zl9", events.single().data.getJSONObject("data").getString("zlid"))
        } finally {
            subscription.dispose()
            service.destroy()
        }
    }

    @Test
    fun anotherUsersRoomMessageRaisesTheBannerThatOpensTheRoomListingItAndHoldingTheReply() {
        val server = StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (main, service) = home("admin", "123456")

        // 张三's chat room of z1, the room his 群聊 of incident z1 opens, sends his text in the chat screen's map
        val said = "已到达现场 " + System.nanoTime()
        val msg = JSONObject().put("sendId", "1002").put("sendName", "张三").put("receiveId", "z1").put("receiveName", "锦江区春熙路1号")
            .put("contentType", "TEXT").put("content", JSONObject().put("txt", said)).put("sendTimeStamp", System.currentTimeMillis())
        val zhangsan = StandInConsole(server.url(), "zhangsan", "abc123", "zhangsan-device")
        zhangsan.message(JSONObject().put("cmd", PmqEnum.CHAT_SAVE).put("msg", msg))
        try {
            var banner: View? = null
            waitUntil { banner = (main.window.decorView as ViewGroup).children.firstOrNull { it is Alert }; banner != null }
            assertTrue(ArrayList<View>().also { banner!!.findViewsWithText(it, "新消息", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
            while (shadowOf(main).nextStartedActivity != null) Unit
            banner!!.performClick()
            val room = shadowOf(main).nextStartedActivity
            assertEquals(ChatRoomActivity::class.java.name, room.component?.className)
            assertEquals("z1", room.getStringExtra(CHAT_ROOM_ID))
            assertEquals(SessionTypeEnum.ChatRoom, room.getSerializableExtra(CHAT_ROOM_TYPE))
            val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, room).setup().get()
            assertEquals("锦江区春熙路1号", chat.findViewById<TextView>(R.id.tv_title_chat).text.toString())
            assertTrue(chat.findViewById<TextView>(R.id.tv_person).let { it.isShown && it.text == "群成员" })
            // the room lists his message from its history
            val rows = { (chat.findViewById<RecyclerView>(R.id.rv_chat_content).adapter as BaseQuickAdapter<MessageMultiEntity, *>).data }
            waitUntil { rows().any { it.content == said } }
            assertEquals(MsgDirectionEnum.In, rows().single { it.content == said }.direct)

            // admin types a reply there and sends it: the server holds it as admin's in room z1
            val reply = "收到，增援已派出 " + System.nanoTime()
            chat.findViewById<EditText>(R.id.editTextMessage).apply { requestFocus(); setText(reply) }
            chat.findViewById<View>(R.id.buttonSendMessage).performClick()
            var held: JSONObject? = null
            waitUntil { held = JSONArray(server.rows("chat_message")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
                .singleOrNull { it.optString("content") == reply }; held != null }
            assertEquals("z1", held!!.getString("roomid"))
            assertEquals(2, held!!.getInt("class"))
            assertEquals("1001", held!!.getString("fromid"))
            // and hands 张三 the reply once, in the shape his message service reads
            val got = zhangsan.take().filter { it.getString("cmd") == PmqEnum.CHAT_SAVE }.map { it.getJSONObject("msg") }
            assertEquals(listOf("z1" to reply), got.map { it.optString("roomid") to it.optString("content") })
        } finally {
            service.destroy()
        }
    }

    @Test
    fun aClosedRoomsTextBoxTakesNoMoreRecognizedSpeech() {
        StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (main, service) = home("admin", "123456")
        try {
            val room = Intent(main, ChatRoomActivity::class.java).putExtra(CHAT_ROOM_ID, "z1").putExtra(CHAT_ROOM_TYPE, SessionTypeEnum.ChatRoom)
            val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, room).setup()
            val box = chat.get().findViewById<EditText>(R.id.editTextMessage)
            chat.pause().stop().destroy()
            RxBus.post(SoundTextAudio("请求增援"))
            assertEquals("", box.text.toString())
        } finally {
            service.destroy()
        }
    }

    @Test
    fun theBannerShowsAgainOnTheHomeOfTheNextLogin() {
        val server = StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (first, firstService) = home("admin", "123456")
        val msg = JSONObject().put("fromid", "1002").put("fromname", "张三").put("class", 2).put("roomid", "z1")
            .put("roomname", "锦江区春熙路1号").put("content", "已到达现场").put("type", "1")
        StandInConsole(server.url(), "zhangsan", "abc123", "zhangsan-device").message(JSONObject().put("cmd", PmqEnum.CHAT_SAVE).put("msg", msg))
        waitUntil { banner(first) != null }
        assertTrue(banner(first) != null)

        // 退出登录, whose login screen stops the message service; 张三 logs in and admin writes to the room
        first.logout()
        firstService.destroy()
        val (second, secondService) = home("zhangsan", "abc123")
        StandInConsole(server.url(), "admin", "123456", "admin-device").message(JSONObject().put("cmd", PmqEnum.CHAT_SAVE)
            .put("msg", msg.put("fromid", "1001").put("fromname", "王指挥").put("content", "收到")))
        try {
            waitUntil { banner(second) != null }
            assertTrue(banner(second) != null)
        } finally {
            secondService.destroy()
        }
    }

    @Test
    fun theBannerStaysLongEnoughToBeTapped() {
        val server = StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (main, service) = home("admin", "123456")
        StandInConsole(server.url(), "zhangsan", "abc123", "zhangsan-device").message(JSONObject().put("cmd", PmqEnum.CHAT_SAVE)
            .put("msg", JSONObject().put("fromid", "1002").put("fromname", "张三").put("class", 2).put("roomid", "z1").put("content", "已到达现场").put("type", "1")))
        try {
            waitUntil { banner(main) != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(banner(main)?.isClickable == true)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun anIncidentOfTheUsersUnitTakenAfterAnotherUnitsInOneBatchStillPopsUp() {
        val server = StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (main, service) = home("admin", "123456")
        // the service is still handling a plotting instruction's message while the dispatch console saves two
        // incidents, so its next take holds both: another unit's first, then the user's unit's
        val handling = CountDownLatch(1)
        val done = CountDownLatch(1)
        val subscription = RxBus.toObservable(BhzlEvent::class.java).subscribe { handling.countDown(); done.await(10, TimeUnit.SECONDS) }
        val dispatch = StandInConsole(server.url(), "zhangsan", "abc123", "dispatch-console")
        dispatch.message(JSONObject().put("cmd", "buz_ZzbhBhzl").put("msg", JSONObject().put("zqid", "z1").put("type", "send")))
        try {
            assertTrue(handling.await(10, TimeUnit.SECONDS))
            val incident = JSONObject().put("ajlx", "10000").put("ajlxmc", "火灾扑救").put("ajdjbh", "2")
            dispatch.post("saveZqxx", JSONObject(incident.toString()).put("sfdz", "青羊区文殊院街").put("dept_id", "510102"))
            val zqid = dispatch.post("saveZqxx", incident.put("sfdz", "成华区建设路10号").put("dept_id", "510100"))
                .getJSONObject("data").getString("id")
            done.countDown()
            waitUntil { main.window.decorView.findViewById<View>(R.id.tvConfirm) != null }
            assertEquals(zqid, EasySharedPreferences.getSPValue("ZQ_IS_SHOW", ""))
        } finally {
            done.countDown()
            subscription.dispose()
            service.destroy()
            FunConfigConstant.QYQSGN = false
        }
    }

    @Test
    fun aLiveStreamForAnotherUserWhoseIdHoldsTheUsersDoesNotOpen() {
        val server = StubServer.startDefault()
        ShadowSettings.setCanDrawOverlays(true)
        val (_, service) = home("admin", "123456")
        val opened = CopyOnWriteArrayList<OpenAppLiveEvent>()
        val subscription = RxBus.toObservable(OpenAppLiveEvent::class.java).subscribe { opened.add(it) }
        // 张三 offers his live stream to user 10010 and 张三, then to 张三 and admin (1001)
        val zhangsan = StandInConsole(server.url(), "zhangsan", "abc123", "zhangsan-device")
        for ((url, users) in listOf("rtmp://127.0.0.1/live/a" to "10010,1002", "rtmp://127.0.0.1/live/b" to "1002,1001")) {
            zhangsan.message(JSONObject().put("cmd", PmqEnum.BUZ_APP_LIVE_PULL_STREAM).put("msg", JSONObject()
                .put("title", "现场直播").put("liveUrl", url).put("userIds", users).put("isAutoAccept", "0")))
        }
        try {
            waitUntil { opened.isNotEmpty() }
            assertEquals(listOf("rtmp://127.0.0.1/live/b"), opened.map { it.liveUrl })
        } finally {
            subscription.dispose()
            service.destroy()
        }
    }

    /**
     * The platform home after the user's login, with the message service that it starts running: the home registers
     * NotificationProxy and starts the service, as the host then does.
     */
    private fun home(user: String, password: String): Pair<YYJCMainActivity, ServiceController<FloatingButtonMessageService>> {
        val login = LoginViewModel()
        login.login(user, password)
        waitUntil { login.mUserEntity.value != null }
        // the GPS server as the app starts with it (a JCJ login config of another test may have cleared it)
        IMSConfig.gpsUrl = ""
        val main = Robolectric.buildActivity(YYJCMainActivity::class.java).setup().get()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component?.className == FloatingButtonMessageService::class.java.name }
        val service = Robolectric.buildService(FloatingButtonMessageService::class.java, started).create().startCommand(0, 1)
        idle(1500)
        return main to service
    }

    /** The 新消息 banner shown over the screen, if any. */
    private fun banner(screen: YYJCMainActivity) = (screen.window.decorView as ViewGroup).children.firstOrNull { it is Alert }

    /** How many receipts (buz_SxhSave) of the incident reached the dispatch console since it last looked. */
    private fun receipts(dispatch: StandInConsole, zqid: String) =
        dispatch.take().count { it.getString("cmd") == "buz_SxhSave" && it.getJSONObject("msg").getString("zqid") == zqid }

    /** The dispatch record of the incident that the server keeps. */
    private fun dispatched(server: StubServer, zqid: String): JSONObject =
        JSONArray(server.rows("cjxx")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.single { it.getString("zqid") == zqid }

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
