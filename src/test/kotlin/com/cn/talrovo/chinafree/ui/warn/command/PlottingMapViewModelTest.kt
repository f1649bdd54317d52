package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Looper
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** J14: the incident's plotted items are listed; one drawn is added to them and one deleted is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PlottingMapViewModelTest {

    @Test
    fun plottedItemsAreListedAddedAndDeleted() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = PlottingMapViewModel()
        val before = names(vm)
        assertTrue(before.toString(), "受灾点" in before)

        // 交通管制 (type 5) at a point of the map
        vm.addBiaohuiData(null, "z1", listOf(LatLng(30.6575, 104.0830)), 5)
        waitUntil { vm.biaohuiZTLiveData.value != null }
        assertEquals(0, vm.biaohuiZTLiveData.value)
        assertEquals("标绘成功", ShadowToast.getTextOfLatestToast())
        assertEquals((before + "交通管制").sortedBy { it }, names(vm))

        val added = vm.mBiaohuiListData.value!!.single { it.mc == "交通管制" }
        vm.biaohuiZTLiveData.value = null
        vm.deltBiaoHuiMarker("z1", added.id!!, added)
        waitUntil { vm.biaohuiZTLiveData.value != null }
        assertEquals(1, vm.biaohuiZTLiveData.value)
        assertEquals(before, names(vm))
    }

    /** The names of the plotted items of incident z1 (sorted), as the map and its history list show them. */
    private fun names(vm: PlottingMapViewModel): List<String?> {
        vm.mBiaohuiListData.value = null
        vm.getCurrentBiaoHuiList("z1")
        waitUntil { vm.mBiaohuiListData.value != null }
        return vm.mBiaohuiListData.value!!.map { it.mc }.sortedBy { it }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
