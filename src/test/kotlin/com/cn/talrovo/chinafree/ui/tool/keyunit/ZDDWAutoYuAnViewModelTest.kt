package com.cn.talrovo.chinafree.ui.tool.keyunit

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

/**
 * J24: the key units with their plan counts, a unit's details, its plans; a plan edited shows its new name and
 * a deleted one is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ZDDWAutoYuAnViewModelTest {

    @Test
    fun unitsDetailsAndPlansEditedAndDeleted() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = ZDDWAutoYuAnViewModel()
        vm.queryNextZddw(1, "春熙路")
        waitUntil { vm.zddwList.value != null }
        val unit = vm.zddwList.value!!.data!!.single()
        assertEquals("春熙路商业广场", unit.dwmc)
        assertEquals("2", unit.yacount)

        vm.queryDetails(unit.id)
        waitUntil { vm.mDetailsBean.value != null }
        assertEquals("周经理", vm.mDetailsBean.value!!.fr)
        assertEquals(listOf("地下车库"), vm.mDetailsBean.value!!.mhdwZdbws!!.map { it.zdbwmc })

        val plans = plans(vm, unit.id)
        assertEquals(listOf("春熙路商业广场地下车库预案", "春熙路商业广场火灾扑救预案"), plans)

        // edit: the details screen saves its map through addDataInfo2Table (cf_yajbxx)
        vm.queryYuAnDetails("ya2")
        waitUntil { vm.mYuAnDetailsBean.value != null }
        var saved = ""
        vm.savaDataItemInfo(hashMapOf("id" to "ya2", "yamc" to "地下车库排烟预案", "dxid" to unit.id), "cf_yajbxx") { saved = it }
        waitUntil { saved.isNotEmpty() }
        assertEquals(listOf("地下车库排烟预案", "春熙路商业广场火灾扑救预案"), plans(vm, unit.id))

        var deleted = -1
        vm.delete("ya2", "cf_yajbxx", 0) { deleted = it }
        waitUntil { deleted == 0 }
        assertEquals(listOf("春熙路商业广场火灾扑救预案"), plans(vm, unit.id))
    }

    private fun plans(vm: ZDDWAutoYuAnViewModel, unit: String): List<String?> {
        vm.yuAnList.value = null
        vm.queryYuAnByZddwId(unit, 1, "")
        waitUntil { vm.yuAnList.value != null }
        return vm.yuAnList.value!!.data!!.map { it.yamc }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
