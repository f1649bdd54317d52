package com.cn.talrovo.chinafree.ui.maintain

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * The body cameras are listed by online state; starting a camera's stream on the configured
 * video platform answers its address, an offline camera's start fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RealTimeVideoViewModelTest {

    @Test
    fun listsCamerasAndStartsAStream() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val online = RealTimeVideoViewModel()
        online.queryAllVideo(0, "1")
        waitUntil { online.mVideoData.value != null }
        val camera = online.mVideoData.value!!.single()
        assertEquals("单兵01", camera.mc)

        var started: JSONObject? = null
        online.queryVideoInfo(camera.sptdbh!!, camera.spid!!) { started = it as JSONObject }
        waitUntil { started != null }
        assertEquals(200, started!!.optInt("code"))
        assertEquals("rtsp://127.0.0.1:554/${camera.spid}_${camera.sptdbh}", started!!.optString("RTSP"))

        val offline = RealTimeVideoViewModel()
        offline.queryAllVideo(0, "2")
        waitUntil { offline.mVideoData.value != null }
        val off = offline.mVideoData.value!!.single()
        var failed: JSONObject? = null
        offline.queryVideoInfo(off.sptdbh!!, off.spid!!) { failed = it as JSONObject }
        waitUntil { failed != null }
        assertEquals(2, failed!!.optInt("code"))
        assertEquals("设备离线", failed!!.optString("msg"))
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
