package com.cn.talrovo.chinafree.ui.chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.idst.util.SpeechRecognizerWithRecorder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookViewModel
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
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer
import java.time.Duration

/**
 * From the address book a chat opens with a colleague; two texts typed there show in the chat, are saved
 * and reach that colleague's take of the queue; words said through 语音转文字 go in the field to send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EditMsgActivityTest {

    @Test
    fun textsSentFromTheAddressBookReachTheColleague() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mGetPzxxSuccess.value == true && login.mUserEntity.value != null }
        // The colleague (张三, user 1002) is on the queue as the login made him: jcj_1002 in group JCJ.
        val peer = "jcj_1002"
        MessageApi.api(false).addGroup(
            MessageApi.baseUrl + MessageApiServices.addGroupUrl,
            MessageApi.pmqAid, MessageApi.pmqToken, MessageApi.JCJ, peer
        ).blockingFirst()
        take(peer)

        // the address book's people of 锦江区大队特勤站 and the chat button of 张三
        val book = PersonAddressBookViewModel()
        book.queryPersonList("510101")
        waitUntil { book.mUnitPerson.value != null }
        book.creatChatSession(book.mUnitPerson.value!!.single { it.xm == "张三" })
        waitUntil { book.mSession.value != null }
        val app = RuntimeEnvironment.getApplication()
        EditMsgActivity.start(book.mSession.value!!, app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(EditMsgActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.mRequestEnd.value != null }

        for (text in listOf("请求增援", "已到达现场")) {
            activity.findViewById<EditText>(R.id.edit_text).setText(text)
            activity.findViewById<View>(R.id.tv_send).performClick()
            waitUntil { activity.mAdapter.data.lastOrNull()?.let { it.content == text && it.status == MsgStatusEnum.SUCCESS } == true }
        }
        assertEquals(listOf("请求增援", "已到达现场"), activity.mAdapter.data.takeLast(2).map { it.content })
        // reopened, the chat reads oldest to newest
        val reopened = Robolectric.buildActivity(EditMsgActivity::class.java, intent).setup().get()
        waitUntil { reopened.mAdapter.data.size >= 2 }
        assertEquals(listOf("请求增援", "已到达现场"), reopened.mAdapter.data.takeLast(2).map { it.content })

        val taken = take(peer)
        assertEquals(listOf("请求增援", "已到达现场"), taken.map { it.getJSONObject("msg").getString("content") })
        taken.forEach {
            assertEquals(PmqEnum.CHAT_SAVE, it.getString("cmd"))
            assertEquals("1002", it.getJSONObject("msg").getString("toid"))
        }
    }

    @Test
    fun wordsSaidWhileTheRecordButtonIsHeldGoInTheField() {
        // frames at the display's vsync as the clock moves on: the record button pulses while held
        ShadowChoreographer.setPaused(true)
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mGetPzxxSuccess.value == true && login.mUserEntity.value != null }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        EditMsgActivity.start("""{"class":1,"fid":"1002","fname":"张三"}""", app)
        val activity = Robolectric.buildActivity(EditMsgActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        activity.findViewById<View>(R.id.iv_add).performClick()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_menu).childCount == 4 }
        // 语音转文字, then the popup's record button held 2 s while 请求增援 is said, and let go
        activity.findViewById<RecyclerView>(R.id.rv_menu).getChildAt(2).performClick()
        waitUntil { activity.window.decorView.findViewById<View>(R.id.iv_chat_record)?.isLaidOut == true }
        SpeechRecognizerWithRecorder.say("请求增援")
        val button = activity.window.decorView.findViewById<View>(R.id.iv_chat_record)
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val x = at[0] + button.width / 2f
        val y = at[1] + button.height / 2f
        val down = SystemClock.uptimeMillis()
        val held = System.currentTimeMillis()
        button.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // the popup times the hold by the device's clock
        waitUntil { SystemClock.uptimeMillis() - down >= 2000 && System.currentTimeMillis() - held >= 2000 }
        button.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        waitUntil { activity.findViewById<EditText>(R.id.edit_text).text.isNotEmpty() }
        assertEquals("请求增援", activity.findViewById<EditText>(R.id.edit_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_send).visibility)
    }

    /** The poller's confirm from its last take, sent back as the app's poller does. */
    private var confirm = ""

    /** The chat messages waiting on the queue for uid, as the app's take reads them. */
    private fun take(uid: String): List<JSONObject> {
        val body = hashMapOf<String, Any>(
            "aid" to MessageApi.pmqAid, "access_token" to MessageApi.pmqToken, "uid" to uid,
            "size" to 10, "private" to "", "confirm" to confirm, "wait" to 0
        )
        val raw = MessageApi.api(false).receiverMsg(
            MessageApi.baseUrl + MessageApiServices.receiverMsgUrl,
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(body))
        ).blockingFirst()
        val data = JSONObject(MessageApi.uncompress(raw.substring("PMQ/gz".length))).getJSONObject("data")
        confirm = data.getString("confirm")
        val array = data.getJSONArray("array")
        return (0 until array.length()).map { JSONObject(MessageApi.unCompile(array.getJSONObject(it).getString("data"))) }
            .filter { it.optString("cmd") == PmqEnum.CHAT_SAVE }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
