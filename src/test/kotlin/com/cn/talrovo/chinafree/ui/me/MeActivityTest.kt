package com.cn.talrovo.chinafree.ui.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginActivity
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * The JCJ "me" screen opens the version screen (build time), which opens help, which opens the settings:
 * a switch is stored and reset clears the remembered password; logout opens the login screen with the login
 * data cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MeActivityTest {

    @Test
    fun versionHelpSettingsAndLogout() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val me = Robolectric.buildActivity(MeActivity::class.java).setup().get()
        me.findViewById<View>(R.id.stv_version).performClick()
        val version = next<VersionActivity>(me)
        assertEquals("2503041658", version.findViewById<TextView>(R.id.stv_fbsj).text.toString())
        version.findViewById<View>(R.id.tv_help).performClick()
        val help = next<HelpActivity>(version)
        help.findViewById<View>(R.id.tv_setting).performClick()
        val setting = next<SettingActivity>(help)

        val notify = setting.findViewById<Switch>(R.id.switch_ssxxtzgx)
        notify.isChecked = !notify.isChecked
        assertEquals(notify.isChecked, EasySharedPreferences.getSPValue("SETTING_SSXXTZGX", !notify.isChecked))
        Hawk.put("password", "123456")
        setting.findViewById<View>(R.id.ll_reset).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
        assertNull(Hawk.get<String>("password"))

        Hawk.put("password", "123456")
        EasySharedPreferences.putSPValue("YZM_CODE", "123456")
        me.findViewById<View>(R.id.tv_logout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(me).nextStartedActivity.component?.className)
        assertNull(Hawk.get<String>("password"))
        assertEquals("", EasySharedPreferences.getSPValue("YZM_CODE", "x"))
    }

    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
