package com.cn.talrovo.chinafree.ui.chat

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.chat.net.MessageApi
import com.cn.talrovo.chinafree.ui.chat.net.MessageApiServices
import com.cn.talrovo.chinafree.ui.chat.net.PmqEnum
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** J19: a text typed in the chat editor shows in the chat, is saved and reaches the other person through the queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EditMsgActivityTest {

    @Test
    fun sentTextReachesTheOtherPerson() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mGetPzxxSuccess.value == true }
        // The platform login configures the queue (ZdMessageApi), which MessageApi uses while the
        // detachment's own values (JCJ login) are unset.
        val peer = "chat_peer_" + System.nanoTime()
        MessageApi.api(false).addGroup(
            MessageApi.baseUrl + MessageApiServices.addGroupUrl,
            MessageApi.pmqAid, MessageApi.pmqToken, MessageApi.JCJ, peer
        ).blockingFirst()

        val app = RuntimeEnvironment.getApplication()
        EditMsgActivity.start(JSONObject().put("class", 1).put("fid", peer).put("fname", "李四").toString(), app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(EditMsgActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.mRequestEnd.value != null }

        activity.findViewById<EditText>(R.id.edit_text).setText("请求增援")
        activity.findViewById<View>(R.id.tv_send).performClick()
        waitUntil { activity.mAdapter.data.lastOrNull()?.status == MsgStatusEnum.SUCCESS }
        val shown = activity.mAdapter.data.last()
        assertEquals("请求增援", shown.content)
        assertEquals(MsgStatusEnum.SUCCESS, shown.status)

        val body = hashMapOf<String, Any>(
            "aid" to MessageApi.pmqAid, "access_token" to MessageApi.pmqToken, "uid" to peer,
            "size" to 10, "private" to "", "confirm" to "", "wait" to 0
        )
        val raw = MessageApi.api(false).receiverMsg(
            MessageApi.baseUrl + MessageApiServices.receiverMsgUrl,
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(body))
        ).blockingFirst()
        val taken = JSONObject(MessageApi.uncompress(raw.substring("PMQ/gz".length)))
            .getJSONObject("data").getJSONArray("array")
        assertEquals(1, taken.length())
        val data = JSONObject(MessageApi.unCompile(taken.getJSONObject(0).getString("data")))
        assertEquals(PmqEnum.CHAT_SAVE, data.getString("cmd"))
        assertEquals("请求增援", data.getJSONObject("msg").getString("content"))
        assertEquals(peer, data.getJSONObject("msg").getString("toid"))
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
