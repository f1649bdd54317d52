package com.vincent.abcl.library_map.model

import com.vincent.abcl.library_core.http.LocalJsonServer
import com.vincent.abcl.library_core.http.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import per.goweii.rxhttp.kt.request.RequestClientManager

/** J9/J13 周边查询: the around-resources request of the first-commit AroundViewModel. */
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
}
