package com.cn.talrovo.chinafree.ui.maintain

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.lxj.xpopup.impl.ConfirmPopupView
import me.devilsen.czxing.Scanner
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

/** 维护's camera reads a 32-character device id, and 设备信息 lists that device's rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MaintainFragmentTest {

    @Test
    fun scannedDeviceIdShowsItsRows() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = MaintainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.requireView().findViewById<ImageView>(R.id.iv_scan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Scanner.deliver(activity, "8d4b1e6f0a3c4d7b9e2f5a8c1b4d7e0f")
        waitUntil { dialog(activity.window.decorView) != null }
        assertEquals(
            "设备名称:手抬机动消防泵\n设备类型:灭火救援装备\n所属单位:成都市消防救援支队\n状态:维修\n生产厂家:未知\n",
            dialog(activity.window.decorView)!!.contentTextView.text.toString()
        )
    }

    private fun dialog(view: View): ConfirmPopupView? = view as? ConfirmPopupView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { dialog(g.getChildAt(it)) } }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
