package com.cn.talrovo.chinafree.ui.sjcj.home

import android.os.Looper
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** J37: the data-collection home lists the server's collected records of the chosen layers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SjcjLbViewModelTest {

    @Test
    fun homeListHoldsTheRecordsOfTheChosenLayers() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = SjcjLbViewModel()
        vm.getSjcjGetLayer()
        waitUntil { vm.sjcjTcListData.value != null }
        assertEquals(listOf("消火栓", "重点单位", "消防水池"), vm.sjcjTcListData.value!!.map { it.name })

        // hydrants and key units within 2 km of 天府广场 (GCJ-02), nearest first
        vm.loadData("L1,L2", "2000", 104.068, 30.657)
        waitUntil { vm.listData.value != null }
        val rows = vm.listData.value!!
        assertEquals(listOf("天府广场1号消火栓", "人民南路2号消火栓", "春熙路购物中心"), rows.map { it.dwmc })
        assertEquals(setOf("L1", "L2"), rows.map { it.layer_id }.toSet())
        assertEquals(rows.map { it.distance_meters }.sortedBy { it ?: 0.0 }, rows.map { it.distance_meters })

        // within 500 m only the square's hydrant
        vm.listData.value = null
        vm.loadData("L1,L2", "500", 104.068, 30.657)
        waitUntil { vm.listData.value != null }
        assertEquals(listOf("天府广场1号消火栓"), vm.listData.value!!.map { it.dwmc })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
