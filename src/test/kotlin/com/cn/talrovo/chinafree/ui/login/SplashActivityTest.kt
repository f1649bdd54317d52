package com.cn.talrovo.chinafree.ui.login

import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.yyjc.YYJCMainActivity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import java.time.Duration

/**
 * With the permissions granted, the splash goes to the login screen when nothing is stored, and with a
 * remembered user and the stored environment it checks the version and logs in by itself to the platform home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SplashActivityTest {

    @Before
    fun grant() {
        StubServer.startDefault()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*(app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: emptyArray()))
        ShadowSettings.setCanDrawOverlays(true)
    }

    @Test
    fun nothingStoredGoesToLogin() {
        assertEquals(LoginActivity::class.java.name, startSplash())
    }

    @Test
    fun storedUserLogsInToThePlatformHome() {
        storeRememberedUser()
        try {
            assertEquals(YYJCMainActivity::class.java.name, startSplash())
            assertEquals("王指挥", EasySharedPreferences.load(UserEntity::class.java).name)
        } finally {
            FunConfigConstant.SFYXHJXZ = false
        }
    }

    @Test
    fun tapWhileLoggingInOpensTheHomeOnly() {
        storeRememberedUser()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            splash.findViewById<View>(R.id.ll_content).performClick()
            val started = mutableListOf<String?>()
            val end = System.currentTimeMillis() + 8000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(splash).nextStartedActivity?.let { started.add(it.component?.className) }
                Thread.sleep(20)
            }
            assertEquals(listOf(YYJCMainActivity::class.java.name), started)
        } finally {
            FunConfigConstant.SFYXHJXZ = false
        }
    }

    /** Runs the splash until it starts the next screen; the name of that screen. */
    /** admin remembered with his password, and the environment choice on with the asset's environment (DeploymentEnvironment.json) selected. */
    private fun storeRememberedUser() {
        EasySharedPreferences.putSPValue("isFirst", false)
        EasySharedPreferences.putSPValue("isCheck", true)
        EasySharedPreferences.putSPValue("userName", "admin")
        EasySharedPreferences.putSPValue("password", "123456")
        FunConfigConstant.SFYXHJXZ = true
        EasySharedPreferences.putSPValue("environment_config_data_select", "stub")
    }

    private fun startSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(splash).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }
}
