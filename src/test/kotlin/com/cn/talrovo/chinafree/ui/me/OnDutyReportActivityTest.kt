package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.maintain.dzryslbb.DzryslbbViewModel
import com.cn.talrovo.chinafree.ui.tool.scheduling.DutyActivity
import com.cn.talrovo.chinafree.ui.tool.scheduling.DutyViewModel
import com.cn.talrovo.chinafree.ui.tool.scheduling.RightPageAdapter
import com.cn.talrovo.chinafree.ui.tool.scheduling.SchedulingActivity
import com.cn.talrovo.chinafree.ui.tool.scheduling.ScrollTableView
import com.cn.talrovo.chinafree.widget.SelectPersonPopupView
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.librarybase.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration
import java.util.Calendar

/**
 * The duty roster of a day and of its month; the month's table (排班管理) shows who is on each post and
 * a post edited there is saved and shown, as one edited on the calendar (修改值班人员), whose people stay when
 * another post is then tapped, and a post without people opens the picker with none checked; a search made
 * on another day shows that day's duty, and a month's new duty dates replace the old marks; an on-duty
 * report (squad, people, vehicles) shows with the squad, and one without a squad is refused; the on-post
 * counts are saved and read back; the report list takes a page without data, dropping the squads it showed,
 * and once closed leaves no observer on its view model.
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
    fun rosterTableShowsTheMonthAndSavesAnEdit() {
        val screen = Robolectric.buildActivity(SchedulingActivity::class.java).setup().get()
        val table = screen.findViewById<ScrollTableView>(R.id.scrollTable).rightListView.adapter as RightPageAdapter
        fun names(row: Int) = table.getItem(row).tableList.map { cell -> cell.map { it.realName } }
        val today = TimeUtils.getNowTime()
        val row = today.substring(8).toInt() - 1
        waitUntil { screen.viewModel.mDutyData.value?.status == Status.SUCCESS && table.itemCount > row + 1 }
        assertEquals(listOf("值班长", "通信员", "驾驶员"), screen.viewModel.mDutyData.value!!.data!!.positionList.map { it.name })
        assertEquals(today, table.getItem(row).date)
        assertEquals(listOf(listOf("王指挥"), listOf("张三"), listOf<String>()), names(row))

        // next month (下月), whose first day has nobody yet: 驾驶员 edited to 赵六
        screen.isCurrent = false
        screen.viewModel.queryDuty(screen.getDate())
        waitUntil { table.itemCount > 1 && table.getItem(0).date == screen.getDate() }
        screen.viewModel.getDutyOperator(screen.getDate())
        waitUntil { screen.viewModel.mDutyEditData.value?.status == Status.SUCCESS }
        assertEquals(listOf("王指挥", "张三", "赵六"), screen.viewModel.getOperators(2).map { it.userName })
        screen.viewModel.submit(2, 0, mutableListOf("1004", "修改"))
        waitUntil { names(0)[2].isNotEmpty() }
        assertEquals(listOf(listOf<String>(), listOf<String>(), listOf("赵六")), names(0))
    }

    @Test
    fun editingACellNamesItsPost() {
        val screen = Robolectric.buildActivity(SchedulingActivity::class.java).setup().get()
        waitUntil { screen.viewModel.mDutyData.value?.status == Status.SUCCESS }
        screen.viewModel.getDutyOperator(screen.getDate())
        waitUntil { screen.viewModel.mDutyEditData.value?.status == Status.SUCCESS }
        // 驾驶员 of the month's first day
        screen.editOperator(2, 0, -1, screen.viewModel.getOperators(2))
        shadowOf(Looper.getMainLooper()).idle()
        val popup = (screen.window.decorView as ViewGroup).children.filterIsInstance<SelectPersonPopupView>().single()
        assertEquals("请编辑驾驶员 值班人员", popup.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aPostsPeopleEditedOnTheCalendarAreSavedAndShown() {
        val screen = Robolectric.buildActivity(DutyActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rcl_view)
        waitUntil { screen.mAdapter.data.size == 2 && rows.childCount == 2 }
        rows.getChildAt(0).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.listView.performItemClick(picker.listView.getChildAt(2), 2, 2)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { screen.mAdapter.data[0].data!!.size == 2 }
        assertEquals(listOf("王指挥", "赵六"), screen.mAdapter.data[0].data!!.map { it.name })
    }

    @Test
    fun aPostTappedAfterAnotherLeavesTheFirstOnesPeople() {
        val screen = Robolectric.buildActivity(DutyActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rcl_view)
        waitUntil { screen.mAdapter.data.size == 2 && rows.childCount == 2 }
        val first = screen.mAdapter.data[0].data!!.map { it.name }
        rows.getChildAt(0).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        rows.getChildAt(1).performClick()
        assertEquals(first, screen.mAdapter.data[0].data!!.map { it.name })
    }

    @Test
    fun aPostWithoutPeopleOpensThePickerWithNoneChecked() {
        val screen = Robolectric.buildActivity(DutyActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rcl_view)
        waitUntil { screen.mAdapter.data.size == 2 && rows.childCount == 2 }
        // as queryDutyDay gives a post that has nobody (no data)
        screen.viewModel.dayDutyList.value = listOf(DutyListBean("jsy", "驾驶员", null, TimeUtils.getNowTime()))
        waitUntil { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(0, (ShadowDialog.getLatestDialog() as AlertDialog).listView.checkedItemCount)
    }

    @Test
    fun aSearchOnAnotherDayShowsThatDaysDuty() {
        val screen = Robolectric.buildActivity(DutyActivity::class.java).setup().get()
        waitUntil { screen.mAdapter.data.size == 2 }
        // the day after today, which has nobody on duty
        val next = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        screen.onCalendarSelect(com.haibin.calendarview.Calendar().apply {
            year = next.get(Calendar.YEAR); month = next.get(Calendar.MONTH) + 1; day = next.get(Calendar.DAY_OF_MONTH)
        }, true)
        waitUntil { screen.mAdapter.data.isEmpty() }
        val shown = screen.viewModel.dayDutyList.value
        screen.findViewById<View>(R.id.tv_select).performClick()
        val search = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(search, 769, Intent().putExtra("name", "").putExtra("deptId", "510100").putExtra("keyword", ""))
        waitUntil { screen.viewModel.dayDutyList.value !== shown }
        assertEquals(0, screen.mAdapter.data.size)
    }

    @Test
    fun aMonthWithDutyOnOtherDaysDropsTheOldMarks() {
        val screen = Robolectric.buildActivity(DutyActivity::class.java).setup().get()
        waitUntil { screen.map.isNotEmpty() }
        // as queryDutyMonth gives after a search: duty on another day of the month only
        val today = TimeUtils.getNowTime()
        val other = today.dropLast(2) + if (today.endsWith("01")) "02" else "01"
        val person = DutyPersonBean("p1", "王指挥", other, null, null, "1001", "1001")
        screen.viewModel.monthOnDutyList.value = listOf(DutyListBean("zbz", "值班长", listOf(person), other))
        assertEquals(listOf(other.split("-").map { it.toInt() }), screen.map.values.map { listOf(it.year, it.month, it.day) })
    }

    @Test
    fun reportShowsWithItsSquadAndNeedsOne() {
        val add = Robolectric.buildActivity(AddOnDutyReportActivity::class.java).setup().get()
        add.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请选择战斗班", ShadowToast.getTextOfLatestToast())

        val vm = OnDutyReportViewModel()
        vm.savePersonBB("zzb2", "1004,1002", "cl0001", "白班")
        waitUntil { vm.mUpdateSuccess.value != null }
        vm.getZzbrylist()
        waitUntil { vm.mZZBRyData.value != null }
        val squad = vm.mZZBRyData.value!!.single { it.mc == "二号战斗班" }
        assertEquals(listOf("张三", "赵六"), squad.zzbry!!.map { it.xm })
        assertEquals(listOf("川A·1234应急"), squad.zzbcl!!.map { it.cphm })

        val counts = DzryslbbViewModel()
        counts.submit("5", "14")
        waitUntil { counts.saveInfo.value != null }
        counts.loadData("510100")
        waitUntil { counts.mDzryData.value != null }
        assertEquals("5", counts.mDzryData.value!!.jsysl)
        assertEquals("14", counts.mDzryData.value!!.zzysl)
    }

    @Test
    fun reportListTakesAPageWithoutDataAndLeavesNoObserverWhenClosed() {
        val screen = Robolectric.buildActivity(OnDutyReportActivity::class.java).setup()
        val vm = screen.get().viewModel
        waitUntil { vm.mZZBRyData.value != null }
        // as getZzbrylist posts a success without data: the squads shown before go
        vm.mZZBRyData.value = null
        assertEquals(0, (screen.get().findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>).data.size)
        screen.pause().stop().destroy()
        assertEquals(false, vm.mZZBRyData.hasObservers() || vm.mRequestEnd.hasObservers())
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
