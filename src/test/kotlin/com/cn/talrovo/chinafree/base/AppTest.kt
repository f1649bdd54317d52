package com.cn.talrovo.chinafree.base

import android.os.Looper
import com.cn.talrovo.chinafree.ui.login.LoginForJcjSuccessHandler
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.login.LoginViewModelLoginForJcjCallback
import com.vincent.abcl.library_core.entity.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppTest {

    @Test
    fun appIsTheApplicationAndSetsUpTheDefaultServer() {
        val app = (RuntimeEnvironment.getApplication() as App)
        assertSame(app, App.get())
        assertTrue(com.vincent.abcl.library_core.http.FreeApi.Config.serverUrl.isNotEmpty())
    }

    @Test
    fun switchesTheLoginStoresAreRestoredAtTheNextStart() {
        // the system config of a login, handled as LoginViewModelLoginForJcjCallback hands it on
        val vm = LoginViewModel()
        val user = UserEntity()
        val config = mapOf(
            "appFunConfig" to mapOf(
                "QYZNZH" to false, "WJSCSFZWBASE64" to false, "TSXQBZ" to true,
                "UPLOAD_LOCATION_TIME" to 60, "DCJT" to "DCJC", "SFQYJKSM4JJM" to true
            ),
            "pmqMsgGroupType" to mapOf("JCJ" to "g1", "JCDP" to "g2")
        )
        LoginForJcjSuccessHandler(LoginViewModelLoginForJcjCallback(vm, "", "admin", "123456", "", "", user))
            .invoke(config, null)
        shadowOf(Looper.getMainLooper()).idle()
        // the user is published once the switches are set
        assertSame(user, vm.mUserEntity.value)

        // the next start of the app: the switches in memory are back at their defaults
        FunConfigConstant.QYZNZH = true
        FunConfigConstant.WJSCSFZWBASE64 = true
        FunConfigConstant.TSXQBZ = false
        FunConfigConstant.UPLOAD_LOCATION_TIME = 30
        FunConfigConstant.DCJT = ""
        FunConfigConstant.SFQYJKSM4JJM = false
        (RuntimeEnvironment.getApplication() as App).onCreate()

        assertFalse(FunConfigConstant.QYZNZH)
        assertFalse(FunConfigConstant.WJSCSFZWBASE64)
        assertTrue(FunConfigConstant.TSXQBZ)
        assertEquals(60, FunConfigConstant.UPLOAD_LOCATION_TIME)
        assertEquals("DCJC", FunConfigConstant.DCJT)
        // absent from the config: its default; not stored at login: in memory only
        assertTrue(FunConfigConstant.QYLYBF)
        assertFalse(FunConfigConstant.SFQYJKSM4JJM)
    }
}
