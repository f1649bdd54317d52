package com.cn.talrovo.chinafree.ui.me

import android.os.Looper
import android.view.View
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.maintain.dzryslbb.DzryslbbViewModel
import com.cn.talrovo.chinafree.ui.tool.scheduling.DutyViewModel
import com.vincent.abcl.librarybase.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Before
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
 * J22: the duty roster of a day and of its month; an on-duty report (squad, people, vehicles) shows with the
 * squad, and one without a squad is refused; the on-post counts are saved and read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnDutyReportActivityTest {

    @Before
    fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun rosterOfTheDayAndMonth() {
        val duty = DutyViewModel()
        val today = TimeUtils.getNowTime()
        duty.queryDateOnDuty("", "", "", today, "")
        duty.queryMonthOnDuty("", "", "", today, "")
        waitUntil { duty.dayDutyList.value != null && duty.monthOnDutyList.value != null }
        assertEquals(listOf("王指挥", "张三"), duty.dayDutyList.value!!.map { it.data!![0].name })
        assertEquals(listOf(today, today), duty.monthOnDutyList.value!!.map { it.date })
    }

    @Test
    fun reportShowsWithItsSquadAndNeedsOne() {
        val add = Robolectric.buildActivity(AddOnDutyReportActivity::class.java).setup().get()
        add.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请选择战斗班", ShadowToast.getTextOfLatestToast())

        val vm = OnDutyReportViewModel()
        vm.savePersonBB("zzb2", "1001,1002", "cl0001", "白班")
        waitUntil { vm.mUpdateSuccess.value != null }
        vm.getZzbrylist()
        waitUntil { vm.mZZBRyData.value != null }
        val squad = vm.mZZBRyData.value!!.single { it.mc == "二号战斗班" }
        assertEquals(listOf("张三", "管理员"), squad.zzbry!!.map { it.xm })
        assertEquals(listOf("川A·1234应急"), squad.zzbcl!!.map { it.cphm })

        val counts = DzryslbbViewModel()
        counts.submit("5", "14")
        waitUntil { counts.saveInfo.value != null }
        counts.loadData("510100")
        waitUntil { counts.mDzryData.value != null }
        assertEquals("5", counts.mDzryData.value!!.jsysl)
        assertEquals("14", counts.mDzryData.value!!.zzysl)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
