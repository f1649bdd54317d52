package com.cn.talrovo.chinafree.ui.tool

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.manager.ZhiDuiCMDMessageCenter
import com.galsafen.im_middleware.conn.IMSConfig
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * 开启直播 of the tools on the JCJ screen asks on that screen (the platform home below keeps the message
 * centre), and 确定 goes live in the floating window over the app, its time running, until 关闭.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ToolLiveTest {

    @Test
    fun openLiveAsksInFrontAndShowsTheLiveWindow() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        ShadowSettings.setCanDrawOverlays(true)
        EasySharedPreferences.load(UserEntity::class.java).apply { gpsbh = "51010001" }.commit()
        IMSConfig.liveStreamUrl = "rtmp://127.0.0.1:10204"

        val home = host()
        val center = ZhiDuiCMDMessageCenter(home).apply { init() }
        val front = host()
        val fragment = ToolFragment()
        front.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rv_tool)
        grid.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        grid.layout(0, 0, 1080, grid.measuredHeight)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { text(it, "开启直播") != null }.performClick()
        idle()

        assertNull(text(home.window.decorView, "确定要现在开启直播吗？"))
        assertNotNull(text(front.window.decorView, "确定要现在开启直播吗？"))
        text(front.window.decorView, "确定")!!.performClick()
        idle()

        val window = WindowManagerGlobal.getInstance().windowViews.single { it.findViewById<View>(R.id.tv_live_url) != null }
        assertEquals("rtmp://127.0.0.1:10204/live/51010001", window.findViewById<TextView>(R.id.tv_live_url).text)
        assertEquals("直播中", window.findViewById<TextView>(R.id.tv_live_status).text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("00:03", window.findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_time).text)

        window.findViewById<View>(com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel).performClick()
        idle()
        assertFalse(window in WindowManagerGlobal.getInstance().windowViews)
        center.release()
    }

    // a plain AppCompat screen with the app's theme (set before onCreate)
    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it), text) }
        else -> null
    }
}
