package com.cn.talrovo.chinafree.ui.sjcj.home

import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.sjcj.sjjg.SjcjSjjgDataHistoryViewModel
import com.cn.talrovo.chinafree.ui.sjcj.sjjg.SjcjSjjgDetailViewModel
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_map.data.PickAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration
import java.time.LocalDate

/** The data-collection home lists the server's collected records of the chosen layers; an edit not sent is not reported saved. */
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

        // a hydrant collected at the picked point through the add form is listed from then on
        val add = AddSjcjViewModel()
        add.pickAddress = PickAddress("[位置]", "人民南路一段1号", LatLonPoint(30.657, 104.068))
        add.getSjcjGetLayerField("L1", "SY_XHS")
        waitUntil { add.sjcjTcFieldListData.value != null }
        add.submitMap["mc"] = "测试点"
        add.submitData()
        waitUntil { add.saveSuccess.value == true }
        // the review (监管) counts it as added today by its adder, in the unit's people
        val review = SjcjSjjgDetailViewModel()
        review.loadData("510100", "${LocalDate.now()} 00:00:00", "")
        waitUntil { review.listData.value != null }
        assertEquals(listOf("王指挥" to 1), review.listData.value!!.map { it.name to it.czlxs?.find { it.key == "add" }?.doc_count })

        // within 500 m only the new hydrant and the square's
        vm.listData.value = null
        vm.loadData("L1,L2", "500", 104.068, 30.657)
        waitUntil { vm.listData.value != null }
        assertEquals(listOf("测试点", "天府广场1号消火栓"), vm.listData.value!!.map { it.dwmc })
    }

    @Test
    fun hydrantEditIsRefusedWithoutItsAddressThenSavedIntoItsHistory() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        // the edit form of a hydrant (layer code SY_XHS) groups its stored values
        val vm = AddSjcjViewModel()
        vm.getSjcjGetLayerField("L1", "SY_XHS", "D1", 1)
        waitUntil { vm.sjcjTcFieldListData.value != null }
        val fields = vm.sjcjTcFieldListData.value!!.flatMap { it.children ?: listOf() }.associateBy { it.name }
        assertEquals("天府广场1号消火栓", fields["mc"]!!.inputValue)
        assertEquals("可用", fields["kyzt"]!!.showValue)

        // the form's values as its rows hand them on submit, the address emptied: refused
        fields.values.forEach { f ->
            val v = if (f.multiple == 0) f.showValue?.toString()?.takeIf { it.isNotEmpty() } else f.inputValue
            if (v != null) vm.submitMap[f.name!!] = v
        }
        vm.submitMap["dz"] = ""
        vm.submitData()
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast())

        vm.submitMap["dz"] = "成都市青羊区天府广场东侧1号"
        vm.submitData()
        waitUntil { vm.saveSuccess.value == true }
        val history = SjcjSjjgDataHistoryViewModel()
        history.loadData("L1", "D1", "")
        waitUntil { history.listData.value != null }
        assertEquals(listOf("修改 地址", "修改 可用状态", "新增 天府广场1号消火栓"), history.listData.value!!.map { it.content })
    }

    @Test
    fun anEditTheServerNeverGetsIsNotReportedSaved() {
        val server = StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val vm = AddSjcjViewModel()
        vm.getSjcjGetLayerField("L1", "SY_XHS", "D1", 1)
        waitUntil { vm.sjcjTcFieldListData.value != null }
        vm.sjcjTcFieldListData.value!!.flatMap { it.children ?: listOf() }.forEach { f ->
            val v = if (f.multiple == 0) f.showValue?.toString()?.takeIf { it.isNotEmpty() } else f.inputValue
            if (v != null) vm.submitMap[f.name!!] = v
        }
        vm.submitMap["dz"] = "成都市青羊区天府广场东侧2号"

        // the network is gone as the edit is saved
        server.stop()
        vm.submitData()
        waitUntil { vm.mRequestEnd.value != null || vm.saveSuccess.value != null }
        assertEquals(null, vm.saveSuccess.value)
        assertEquals("请求失败(-1)", ShadowToast.getTextOfLatestToast())
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
