package com.vincent.abcl.library_map.model

import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_core.http.LocalJsonServer
import com.vincent.abcl.library_core.http.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import per.goweii.rxhttp.kt.request.RequestClientManager
import stubserver.StubServer

/** 周边查询: the around-resources request of the first-commit AroundViewModel. */
@RunWith(RobolectricTestRunner::class)
class AroundViewModelTest {

    @Test
    fun resourcesArriveParsedWithCoordinatesToSixDecimals() {
        val answer = """{"code":200,"msg":"ok","data":[{"type":"11","name":"消火栓",
            "list":[{"type":11,"symc":"1号栓","gis_x":"120.1234567","gis_y":""}]}]}"""
        LocalJsonServer(mapOf("tcwwgjz/tcList" to answer)).use { server ->
            RequestClientManager.refreshBaseUrl(server.baseUrl)
            val vm = AroundViewModel()

            vm.queryAroundSelect("1000", intArrayOf(11, 12), "120.1", "30.2")

            waitFor { vm.mAroundResult.value != null }
            val bean = vm.mAroundResult.value!![0].list!![0]
            assertEquals("1号栓", bean.symc)
            assertEquals("120.123457", bean.gis_x)
            assertEquals("0.000000", bean.gis_y)
            assertEquals("/blade-system/tcwwgjz/tcList", server.hits.single())
        }
    }

    @Test
    fun anErrorCodeEndsInTheFailureToast() {
        LocalJsonServer(mapOf("tcwwgjz/tcList" to """{"code":500,"msg":"err"}""")).use { server ->
            RequestClientManager.refreshBaseUrl(server.baseUrl)
            val vm = AroundViewModel()

            vm.queryAroundSelect("1000", intArrayOf(11), "120.1", "30.2")

            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("请求失败", ShadowToast.getTextOfLatestToast())
            assertEquals(null, vm.mAroundResult.value)
        }
    }

    @Test
    @Config(application = App::class)
    fun aroundAnIncidentTheRadiusAndTheTypesNarrowTheList() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitFor { login.mUserEntity.value != null }
        val vm = AroundViewModel()
        fun around(radius: String, types: IntArray): List<String> {
            vm.mAroundResult.value = null
            // z1 (锦江区春熙路1号) as stored, WGS-84
            vm.queryAroundSelect(radius, types, "104.0817", "30.6570")
            waitFor { vm.mAroundResult.value != null }
            return vm.mAroundResult.value!!.flatMap { g -> g.list!!.map { "${g.name} ${it.name} ${it.len}" } }
        }
        val all = IntArray(16) { it + 1 }

        assertEquals(12, around("3000", all).size)
        // a group a type in the order asked, each nearest first
        assertEquals(listOf("微型消防站 春熙路微型消防站 145", "医院 锦江区人民医院 388", "消火栓 春熙路地下消火栓 222",
            "消火栓 红星路二段市政消火栓 347"), around("500", all))
        assertEquals(listOf("医院 锦江区人民医院 388", "医院 青羊区人民医院 2692"), around("3000", intArrayOf(6)))
    }
}
