package com.cn.talrovo.chinafree.ui.chat.net

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.galsafen.im_middleware.conn.IMSConfig
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.MessageEntity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The app's queue clients (MessageApi, ZdMessageApi): a message is queued per receiver and taken once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MessageApiTest {

    private lateinit var server: StubServer
    private var resourceUrl = ""

    @Before
    fun login() {
        server = StubServer.startDefault()
        // Logged in, as the app is when its services talk to the queue (ZdMessageApi gets its queue
        // credentials from this login).
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mGetPzxxSuccess.value == true }
        // What the detachment login's config handler sets: the queue and resource servers.
        MessageApi.setBaseUrl(server.url())
        resourceUrl = IMSConfig.resourceUrl
        IMSConfig.resourceUrl = server.url() + "/resource"
    }

    @Test
    fun aQueuedMessageIsTakenOnce() {
        val apps = JSONObject(reply(MessageApi.api(false)
            .getAppInfo(MessageApi.baseUrl + MessageApiServices.appInfoUrl, "admin", "admin").blockingFirst()))
            .getJSONArray("data")
        for (i in 0 until apps.length()) {
            val app = apps.getJSONObject(i)
            if (app.optString("name") == MessageApi.appName) {
                MessageApi.pmqAid = app.optString("aid")
                MessageApi.pmqToken = app.optString("access_token")
            }
        }
        MessageApi.pmqUid = "chat_test_sender"
        val receiver = "chat_test_receiver_" + System.nanoTime()

        var sent: Boolean? = null
        MessageApi.sendMessage(hashMapOf<String, Any?>("receiveId" to receiver, "sendName" to "发送人", "content" to "你好")) {
            sent = it
        }
        waitUntil { sent != null }
        assertEquals(true, sent)

        val first = take(MessageApi.pmqAid, MessageApi.pmqToken, receiver)
        assertEquals(1, first.length())
        val data = JSONObject(MessageApi.unCompile(first.getJSONObject(0).getString("data")))
        assertEquals(PmqEnum.CHAT_SAVE, data.getString("cmd"))
        assertEquals("你好", data.getJSONObject("msg").getString("content"))
        assertEquals("chat_test_sender", first.getJSONObject(0).getString("from"))
        assertEquals(0, take(MessageApi.pmqAid, MessageApi.pmqToken, receiver).length())
    }

    @Test
    fun aGroupMessageReachesEachMemberOnce() {
        val aid = ZdMessageApi.pmqAid
        val token = ZdMessageApi.pmqToken
        val both = "zd_both_" + System.nanoTime()
        val one = "zd_one_" + System.nanoTime()
        for ((gid, id) in listOf(ZdMessageApi.JCJ to both, ZdMessageApi.JCDP to both, ZdMessageApi.JCDP to one)) {
            MessageApi.api(false).addGroup(ZdMessageApi.baseUrl + MessageApiServices.addGroupUrl, aid, token, gid, id)
                .blockingFirst()
        }

        take(aid, token, ZdMessageApi.pmqUid)
        // sent to the JCJ and JCDP groups
        var sent: Boolean? = null
        ZdMessageApi.sendMessage(MessageEntity(receiveId = both, receiveName = "收信人", sendId = "1001",
            sendName = "王指挥", content = "集合")) { sent = it }
        waitUntil { sent != null }
        assertEquals(true, sent)

        for (member in listOf(both, one)) {
            val got = take(aid, token, member)
            assertEquals(1, got.length())
            assertEquals(ZdMessageApi.pmqUid, got.getJSONObject(0).getString("from"))
            assertEquals("集合", JSONObject(MessageApi.unCompile(got.getJSONObject(0).getString("data")))
                .getJSONObject("msg").getString("content"))
            assertEquals(0, take(aid, token, member).length())
        }
        // not back to the sender, though a member of both groups since the login
        assertEquals(0, take(aid, token, ZdMessageApi.pmqUid).length())
    }

    @After
    fun reset() {
        // Back to the login's queue for the other tests of this sandbox.
        MessageApi.setBaseUrl("")
        IMSConfig.resourceUrl = resourceUrl
        MessageApi.pmqAid = ""
        MessageApi.pmqToken = ""
        MessageApi.pmqUid = ""
    }

    /** One take of the uid's queue (no waiting when it is empty): the messages handed out. */
    private fun take(aid: String, token: String, uid: String): JSONArray {
        val body = hashMapOf<String, Any>(
            "aid" to aid, "access_token" to token, "uid" to uid,
            "size" to 10, "private" to "", "confirm" to "", "wait" to 0
        )
        val raw = MessageApi.api(false).receiverMsg(
            server.url() + MessageApiServices.receiverMsgUrl,
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(body))
        ).blockingFirst()
        val json = JSONObject(reply(raw))
        assertEquals(0, json.getInt("code"))
        return json.getJSONObject("data").getJSONArray("array")
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun reply(raw: String): String = MessageApi.uncompress(raw.substring("PMQ/gz".length))
}
