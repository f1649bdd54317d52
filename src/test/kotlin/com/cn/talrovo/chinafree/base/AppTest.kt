package com.cn.talrovo.chinafree.base

import com.haoge.easyandroid.easy.EasySharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    fun switchesStoredAtLoginAreRestoredAtStart() {
        // what LoginForJcjSuccessHandler persisted at the last login, against each default
        EasySharedPreferences.putSPValue("FUN_CONFIG_QYZNZH", false)
        EasySharedPreferences.putSPValue("FUN_CONFIG_WJSCSFZWBASE64", false)
        EasySharedPreferences.putSPValue("FUN_CONFIG_TSXQ_BZ", true)
        EasySharedPreferences.putSPValue("FUN_CONFIG_UPLOAD_LOCATION_TIME", 60)
        EasySharedPreferences.putSPValue("FUN_CONFIG_DCJT", "http://127.0.0.1/dcjt")
        FunConfigConstant.QYZNZH = true
        FunConfigConstant.TSXQBZ = false

        // the next start of the app
        (RuntimeEnvironment.getApplication() as App).onCreate()

        assertFalse(FunConfigConstant.QYZNZH)
        assertFalse(FunConfigConstant.WJSCSFZWBASE64)
        assertTrue(FunConfigConstant.TSXQBZ)
        assertEquals(60, FunConfigConstant.UPLOAD_LOCATION_TIME)
        assertEquals("http://127.0.0.1/dcjt", FunConfigConstant.DCJT)
        // not stored: default
        assertTrue(FunConfigConstant.QYLYBF)
    }
}
