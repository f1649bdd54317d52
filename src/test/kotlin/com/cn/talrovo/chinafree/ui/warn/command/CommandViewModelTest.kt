package com.cn.talrovo.chinafree.ui.warn.command

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.widget.WaterOfCarWfpPopupView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.PersonMonitoring
import com.vincent.abcl.library_core.entity.TaskInstruction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * The command lists show the incident's people, who is on the fireground, and who may go in or out; two
 * vehicles get an instruction from a template; the hydrants around the incident show their detail and the
 * vehicles allocated to them; in the allocation popup a tapped car replaces the one checked before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CommandViewModelTest {

    @Test
    fun peopleOfTheIncidentAndWhoMayEnterOrLeave() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val vm = CommandViewModel()
        vm.getPersonMonitoring("z1")
        waitUntil { vm.instantPeopleList.value != null }
        assertEquals(listOf("张三", "李四"), vm.peopleList.value!!.map { it.mc })
        assertEquals(listOf("张三"), vm.instantPeopleList.value!!.map { it.mc })

        var mayEnter: List<PersonMonitoring>? = null
        var mayLeave: List<PersonMonitoring>? = null
        vm.queryInFree("z1", false) { mayEnter = it }
        vm.queryInFree("z1", true) { mayLeave = it }
        waitUntil { mayEnter != null && mayLeave != null }
        assertEquals(listOf("李四"), mayEnter!!.map { it.mc })
        assertEquals(listOf("张三"), mayLeave!!.map { it.mc })
    }

    @Test
    fun theCommandScreensHydrantsAreAroundItsIncident() {
        login("admin", "123456")
        val command = Robolectric.buildActivity(CommandActivity::class.java, Intent().putExtra("id", "z1")).setup().get()
        command.findViewById<View>(R.id.tv_tab3).performClick()
        val water = (command.fragmentList[2] as WaterSourceFragment).viewModel
        waitUntil { water.mZddwListData.value != null }
        assertEquals(listOf("ws0002", "ws0001", "ws0004"), water.mZddwListData.value!!.map { it.id })
    }

    @Test
    fun twoVehiclesGetAnInstructionFromATemplate() {
        login("admin", "123456")
        val vm = CommandViewModel()
        vm.queryTemplate()
        vm.getCarMonitoring("z1")
        waitUntil { vm.templateList.value != null && vm.carList.value != null }
        val template = vm.templateList.value!!.first { it.mc == "集结" }
        vm.carList.value!!.forEach { it.isCheck = true }
        assertEquals(2, vm.carList.value!!.size)
        var sent = false
        vm.sendInstructions("z1", true, vm.carList.value!!, emptyList(), template.mc, template.mb, false) { sent = true }
        waitUntil { sent }
        assertEquals("指令已下发", ShadowToast.getTextOfLatestToast())

        // the crew of 川A12345 finds it among its pending instructions
        login("zhangsan", "abc123")
        val details = CaseDetailsViewModel()
        var pending: List<TaskInstruction>? = null
        details.getInstructionList(1, "z1") { pending = it }
        waitUntil { pending != null }
        assertTrue(pending!!.any { it.title == "集结" && it.content == template.mb })
    }

    @Test
    fun hydrantsAroundTheIncidentShowTheirDetailAndAllocation() {
        login("admin", "123456")
        val vm = WaterSourceViewModel()
        // within 1000 m of z1, nearest first
        vm.getWaterSourceList("z1", 0.0, 0.0)
        waitUntil { vm.mZddwListData.value != null }
        assertEquals(listOf("ws0002", "ws0001", "ws0004"), vm.mZddwListData.value!!.map { it.id })

        vm.getWaterSourceInfo("z1", "ws0001")
        waitUntil { vm.infoLivaData.value != null }
        assertEquals("红星路二段市政消火栓", vm.infoLivaData.value!!.symc)
        vm.getWaterOfWfpCar("z1")
        waitUntil { vm.carWfpsyLivaData.value != null }
        val free = vm.carWfpsyLivaData.value!!.first()
        vm.uploadWaterOfCarZt("z1", "ws0001", free.id!!, true)
        waitUntil { vm.carZtEditLiveData.value != null }
        assertEquals(0, vm.carZtEditLiveData.value)
        vm.infoLivaData.value = null
        vm.getWaterSourceInfo("z1", "ws0001")
        waitUntil { vm.infoLivaData.value != null }
        assertEquals(listOf(free.cphm), vm.infoLivaData.value!!.cldata!!.map { it.cphm })
    }

    @Test
    fun aCarTappedInTheAllocationPopupUnchecksTheOneCheckedBefore() {
        login("admin", "123456")
        val host = Robolectric.buildActivity(WaterSourceDetailActivity::class.java, Intent().putExtra("zqid", "z1").putExtra("syid", "ws0001")).setup().get()
        val cars = mutableListOf(CarEntity(null, "水罐消防车", "川A12345", null, null, "c1", null, true),
            CarEntity(null, "抢险救援消防车", "川A12346", null, null, "c2", null))
        var sent = ""
        val popup = WaterOfCarWfpPopupView(host, cars) { ids, _ -> sent = ids }
        XPopup.Builder(host).asCustom(popup).show()
        fun rows() = popup.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rows()?.childCount == 2 }
        rows().getChildAt(1).performClick()
        popup.findViewById<View>(R.id.rtv_sure).performClick()
        assertEquals("c2", sent)
    }

    private fun login(account: String, password: String) {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login(account, password)
        waitUntil { login.mUserEntity.value != null }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
