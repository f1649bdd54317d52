package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.ConstantSJZD
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.plotting.PlottingActivity
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.entity.ReceviceInfo
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.LocalJsonServer
import com.vincent.abcl.library_map.utils.Converter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import java.time.Duration

/** The incident details' 任务指令 (ll_more) shows and its popup opens the incident's tasks and instructions, whose task list reloads after a task's details changed its state; its 处警信息 shows the incident's dispatch records; its 标绘 opens the plotting map at the incident. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NewCaseDetailsV2ActivityTest {

    @Test
    fun taskInstructionsOpenFromTheDetails() {
        val details = openDetails("z2")
        waitUntil { details.viewModel.mCjXxData.value != null }

        val more = details.findViewById<View>(R.id.ll_more)
        assertTrue(more.isShown)
        more.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<TextView>(R.id.tv_task_instructions).performClick()
        val intent = generateSequence { shadowOf(details).nextStartedActivity }
            .first { it.component?.className == TaskInstructionsActivity::class.java.name }
        assertEquals("z2", intent.getStringExtra("PoliceId"))
    }

    @Test
    fun taskListReloadsWhenTheDetailsChangedAState() {
        logIn()
        val tasks = Robolectric.buildActivity(TaskInstructionsActivity::class.java, Intent().putExtra("PoliceId", "z2")).setup().get()
        val list = tasks.findViewById<RecyclerView>(R.id.rv_list)
        fun status() = list.children.firstOrNull { it.findViewById<TextView>(R.id.tv_info)?.text?.startsWith("设置警戒区域") == true }
            ?.findViewById<TextView>(R.id.tv_status)?.text?.toString()
        waitUntil { status() != null }
        // (TaskViewModelTest moves 破拆救出被困人员 on the same server)
        assertEquals("进行中", status())

        (list.children.first { it.findViewById<TextView>(R.id.tv_status)?.text == "进行中" }).performClick()
        val details = shadowOf(tasks).nextStartedActivityForResult
        assertEquals(99, details.requestCode)
        var changed = false
        CaseDetailsViewModel().setTaskStatus(details.intent.getStringExtra("id")!!, "设置警戒区域", "3") { changed = true }
        waitUntil { changed }
        shadowOf(tasks).receiveResult(details.intent, Activity.RESULT_OK, null)
        waitUntil { status() == "已完成" }
        assertEquals("已完成", status())
    }

    @Test
    fun dispatchRecordsShowFromTheDetails() {
        val details = openDetails("z1")
        waitUntil { details.viewModel.mJqStatus.value != null }

        details.findViewById<View>(R.id.tv_message).performClick()
        fun texts(v: View): List<String> = (v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList()
            ?: listOfNotNull((v as? TextView)?.text?.toString())
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("李站长") }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // cj1 of 锦江区春熙路1号: its unit, 调度干部, crew and the one vehicle dispatched under it
        assertTrue(shown.toString(), shown.any { it.startsWith("锦江区大队特勤站") })
        assertTrue(shown.toString(), shown.containsAll(listOf("李站长", "8人", "1辆")))
    }

    @Test
    fun plotOpensAtTheIncident() {
        val details = openDetails("z1")
        waitUntil { details.viewModel.mCjXxData.value != null }

        details.findViewById<View>(R.id.tv_plot).performClick()
        val intent = generateSequence { shadowOf(details).nextStartedActivity }
            .first { it.component?.className == PlottingActivity::class.java.name }
        // the incident's point as loaded (another test may have moved z1), in GCJ-02
        val local = intent.getParcelableExtra<LatLonPoint>("local")!!
        val z1 = details.viewModel.mCjXxData.value!![0]
        val expected = Converter.toGCJ02Point(z1.gis_y.toDouble(), z1.gis_x.toDouble())
        assertEquals(expected.latitude, local.latitude, 1e-9)
        assertEquals(expected.longitude, local.longitude, 1e-9)
    }

    @Test
    fun suddenEventsWithoutRecordsComeAsAnEmptyPage() {
        logIn()
        LocalJsonServer(mapOf("buz_GetTfsjxx" to """{"code":200,"msg":"ok","data":{"total":0,"size":10,"current":1,"pages":0,"records":null}}""")).use { server ->
            val path = FreeApi.ApiPath.ZNZH_BUZ_GETTFSJXX
            FreeApi.ApiPath.ZNZH_BUZ_GETTFSJXX = server.baseUrl + "buz_GetTfsjxx"
            var page: PageEntity<ReceviceInfo>? = null
            CaseDetailsV2ViewModel().getReceviceInfo(1, 0, "z1", 1) { page = it }
            waitUntil { page != null }
            FreeApi.ApiPath.ZNZH_BUZ_GETTFSJXX = path
            assertEquals(emptyList<ReceviceInfo>(), page!!.data)
        }
    }

    @Test
    fun theNearestDisasterPointIsOneWithAPosition() {
        logIn()
        val records = """[{"mc":"电梯井"},{"mc":"3号电梯","gis_x":"104.085","gis_y":"30.65"}]"""
        LocalJsonServer(mapOf("znzh_GetDamage" to """{"code":200,"msg":"ok","data":{"records":$records}}""")).use { server ->
            val path = FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE
            FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE = server.baseUrl + "znzh_GetDamage"
            val vm = CaseDetailsV2ViewModel()
            vm.queryDisasterSituation("z1")
            waitUntil { vm.mDisasterSituationInfo.value != null }
            FreeApi.ApiPath.ZNZH_ZNZH_GETDAMAGE = path
            assertEquals("3号电梯", vm.mDisasterSituationInfo.value!!.single { it.sfjlzj == true }.mc)
        }
    }

    /** admin logged in on a fresh stand-in server. */
    private fun logIn() {
        StubServer.startDefault()
        // the organisation data the status waits for: a load that an earlier test left running (its main looper gone)
        // would otherwise only queue this test's callback
        ReflectionHelpers.setField(ConstantSJZD.JGDATA, "isLoading", false)
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    /** The V2 details of incident ids, opened as 总队警情统计's list opens them, after logIn. */
    private fun openDetails(ids: String): NewCaseDetailsV2Activity {
        logIn()
        return Robolectric.buildActivity(
            NewCaseDetailsV2Activity::class.java, Intent().putExtra("ids", ids).putExtra("index", 0)
        ).setup().get()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
