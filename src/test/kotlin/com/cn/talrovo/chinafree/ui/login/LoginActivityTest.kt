package com.cn.talrovo.chinafree.ui.login

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.vincent.abcl.library_core.entity.ZdUserEntity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.orhanobut.hawk.Hawk
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * Password login (after the user-agreement consent, without 记住密码) and SMS-code login against the
 * stand-in server open the platform home; a wrong password, a wrong SMS code and an empty field give the
 * code's own messages. With the environment choice on and no list stored, 是的 stores the asset's list; an
 * environment picked from 登录环境 is the one the next start's splash logs in with. A remembered password is
 * kept in Hawk, not in the plain preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoginActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startDefault()
        FunConfigConstant.XYJZQRZT = true
    }

    @Test
    fun seededUserLogsInAfterConsent() {
        FunConfigConstant.XYJZQRZT = false
        val activity = login("admin", "123456")
        // the first tap asks for the consent; "同意" records it and the login goes on
        click(activity.window.decorView, "同意")
        assertTrue(FunConfigConstant.XYJZQRZT)
        assertTrue(mainStarted(activity))
        assertEquals("王指挥", EasySharedPreferences.load(ZdUserEntity::class.java).real_name)
    }

    @Test
    fun smsCodeLogsIn() {
        val activity = smsLogin { it }
        assertTrue(mainStarted(activity))
        assertEquals("13800000001", EasySharedPreferences.getSPValue("YZM_PHONE", ""))
    }

    @Test
    fun wrongSmsCodeIsRefused() {
        val activity = smsLogin { "%06d".format((it.toInt() + 1) % 1_000_000) }
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("1001") == true }
        assertEquals("1001-验证码错误或已过期", ShadowToast.getTextOfLatestToast())
        assertFalse(mainStarted(activity, 0))
    }

    @Test
    fun wrongPasswordShowsTheServersAnswer() {
        val activity = login("admin", "654321")
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("1001") == true }
        assertEquals("1001-账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(mainStarted(activity, 0))
    }

    @Test
    fun emptyPasswordIsRefused() {
        login("admin", "")
        assertEquals("请输入用户名或密码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun environmentChoiceWithoutAStoredList() {
        FunConfigConstant.SFYXHJXZ = true
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.ll_change).performClick()
            click(activity.window.decorView, "是的")
            shadowOf(Looper.getMainLooper()).idle()
            // the asset's list is stored, its entry the system one
            val stored = JSONArray(EasySharedPreferences.getSPValue("environment_config_data", "[]"))
            assertEquals(listOf("stub", "true"), stored.getJSONObject(0).let { listOf(it.optString("environment"), it.optString("isSystem")) })
        } finally {
            FunConfigConstant.SFYXHJXZ = false
        }
    }

    @Test
    fun environmentPickedOnTheLoginScreenIsKeptAtTheNextStart() {
        FunConfigConstant.SFYXHJXZ = true
        try {
            val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
            val activity = screen.get()
            // back from 环境配置 with the asset's environment, it is picked again from 登录环境
            EasySharedPreferences.putSPValue("environment_config_data_select", "stub")
            screen.pause().resume()
            activity.findViewById<View>(R.id.ll_change).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            activity.findViewById<View>(R.id.ll_remember).performClick()
            login("admin", "123456", activity)
            assertTrue(mainStarted(activity))
            // the next start: the splash logs in by itself in that environment
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(*(app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: emptyArray()))
            ShadowSettings.setCanDrawOverlays(true)
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
            assertEquals(YYJCMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        } finally {
            FunConfigConstant.SFYXHJXZ = false
        }
    }

    @Test
    fun rememberedPasswordIsNotKeptInPlainPreferences() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: emptyArray()))
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.ll_remember).performClick()
        activity.findViewById<View>(R.id.tv_login).setOnClickListener(LoginPermissionClickListener(activity))
        login("admin", "123456", activity)
        assertTrue(mainStarted(activity))
        assertEquals(listOf("", ""), listOf("password", "PASSWORD").map { EasySharedPreferences.getSPValue(it, "") })
        // the next start's splash logs in with the remembered one
        assertEquals("123456", Hawk.get<String>("password"))
    }

    private fun login(user: String, password: String, on: LoginActivity? = null): LoginActivity {
        val activity = on ?: Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText(user)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<View>(R.id.tv_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Switches to SMS-code login, has a code sent to the seeded phone and logs in with [code] of it. */
    private fun smsLogin(code: (String) -> String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rtv_login_change).performClick()
        activity.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        val before = server.lastSmsCode("13800000001")
        activity.findViewById<View>(R.id.rtv_send_code).performClick()
        waitUntil { server.lastSmsCode("13800000001").let { it != null && it != before } }
        activity.findViewById<EditText>(R.id.et_verification_code).setText(code(server.lastSmsCode("13800000001")!!))
        activity.findViewById<View>(R.id.tv_login).performClick()
        return activity
    }

    /** Whether the screen opened the platform home (after a login) within [ms]. */
    private fun mainStarted(activity: LoginActivity, ms: Long = 8000): Boolean {
        var started = false
        waitUntil(ms) {
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.className == YYJCMainActivity::class.java.name) started = true
            }
            started
        }
        return started
    }

    private fun click(v: View, text: String): Boolean {
        if (v.visibility != View.VISIBLE) return false
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) if (click(v.getChildAt(i), text)) return true
        return ((v as? TextView)?.text?.toString() == text && v.performClick())
    }

    private fun waitUntil(ms: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
