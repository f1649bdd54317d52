package com.cn.talrovo.chinafree.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.MessageApiServices
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The hall robot's buttons send their commands, confirmed first where they ask, to the robot's group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RebortActivityTest {

    @Test
    fun buttonsSendTheirCommandsToTheRobot() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // the robot is in its group and online
        val robot = "rebot_" + System.nanoTime()
        MessageApi.api(false).addGroup(MessageApi.baseUrl + MessageApiServices.addGroupUrl,
            MessageApi.pmqAid, MessageApi.pmqToken, "rebotOnline", robot).blockingFirst()
        val confirm = take(robot, "").first
        val toasts = ShadowToast.shownToastCount()

        val activity = Robolectric.buildActivity(RebortActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_turn_on_light_two).performClick()
        views(activity.window.decorView).filterIsInstance<TextView>().last { it.text == "确定" }.performClick()
        waitUntil { ShadowToast.shownToastCount() == toasts + 1 }
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        // 欢迎 goes without a confirmation
        activity.findViewById<View>(R.id.btn_welcome).performClick()
        waitUntil { ShadowToast.shownToastCount() == toasts + 2 }
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())

        val (_, got) = take(robot, confirm)
        assertEquals(listOf(6, 1), got.map { it.getInt("type") })
        val light = JSONObject(got[0].getString("content"))
        assertEquals("sys_OpenLamp", light.getString("name"))
        assertEquals("2", light.getString("value"))
        assertEquals("打开第二组灯", light.getJSONObject("tts").getString("text"))
        assertTrue(got[1].getString("content").startsWith("各位领导好"))
    }

    /** One take of the robot's queue: the confirm answered and the rebot_Cmd messages' msg. */
    private fun take(uid: String, confirm: String): Pair<String, List<JSONObject>> {
        val body = hashMapOf<String, Any>("aid" to MessageApi.pmqAid, "access_token" to MessageApi.pmqToken, "uid" to uid,
            "size" to 10, "private" to "", "confirm" to confirm, "wait" to 0)
        val raw = MessageApi.api(false).receiverMsg(MessageApi.baseUrl + MessageApiServices.receiverMsgUrl,
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(body))).blockingFirst()
        val data = JSONObject(MessageApi.uncompress(raw.substring("PMQ/gz".length))).getJSONObject("data")
        val array = data.getJSONArray("array")
        return data.getString("confirm") to (0 until array.length())
            .map { JSONObject(MessageApi.unCompile(array.getJSONObject(it).getString("data"))) }
            .filter { it.getString("cmd") == "rebot_Cmd" }.map { it.getJSONObject("msg") }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
