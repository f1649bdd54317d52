package com.cn.talrovo.chinafree.ui.yyjc.viewmodel

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.yyjc.manager.CyyyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * J5: in 应用管理 the registry's web and external-package apps (not preset) are added to the common apps and one
 * is removed again; the home grid's list (CyyyManager) then holds the preset apps and the one kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class YYGLViewModelTest {

    @Test
    fun twoAppsAddedOneRemovedAndTheHomeGridFollows() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("zhangsan", "abc123")
        waitUntil { login.mUserEntity.value != null }

        val vm = YYGLViewModel()
        vm.getData()
        waitUntil { vm.subtypeDcApp.value != null }
        val all = vm.subtypeDcApp.value!!.flatMap { it.children!! }
        // preset (in-app) apps are locked; the others can be added
        assertTrue(all.filter { it.sfys == "1" }.all { it.editType == 0 })
        val web = all.first { it.yymc == "用户协议(网页)" }
        val external = all.first { it.yymc == "高德地图" }
        vm.onEditeClick(web)
        vm.onEditeClick(external)
        vm.onEditeClick(vm.cyApps.value!!.children!!.first { it.isSame(web) })
        vm.save()
        waitUntil { vm.back.value == true && CyyyManager.cyApps.value?.any { it.yymc == "高德地图" } == true }

        assertEquals(
            listOf("消防接处警", "智能指挥", "融合通信", "速报员", "数据采集", "高德地图"),
            CyyyManager.cyApps.value!!.map { it.yymc }
        )
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
