package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The incident details load the server's incident, with its dispatched unit and vehicle; the list's details
 * screen shows its header, status strip and disposal guide, and a user of the vehicle's unit moves it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CaseDetailsViewModelTest {

    @Before
    fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun detailsShowTheServersIncident() {
        val vm = CaseDetailsViewModel()
        // as NewCaseDetailsActivity: the place dictionary first, then the incident
        vm.getSxhCzLx()
        waitUntil { vm.mZhCsList.value != null }
        vm.queryZqxx("z1")
        waitUntil { vm.mCjXxData.value != null }

        val item = vm.mCjXxData.value!!.single()
        assertEquals("锦江区春熙路1号", item.sfdz)
        assertEquals("锦江区大队特勤站", item.cjxx[0][0].dept_name)
        assertEquals("川A12345", item.clxx[0].cphm)
        assertEquals("住宅", vm.mZhCsList.value!!.first { it.dict_key == item.zhcs }.dict_value)
    }

    @Test
    fun detailsScreenShowsTheIncident() {
        // as NewCaseDetailsV2Activity.start(id, context): the screen takes the app's floating window
        val activity = Robolectric.buildActivity(
            NewCaseDetailsV2Activity::class.java, Intent().putExtra("ids", "z1").putExtra("index", 0)
        ).setup().get()
        waitUntil { "锦江区春熙路1号" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "锦江区春熙路1号" in texts(activity.window.decorView))
    }

    @Test
    fun aUnitsUserMovesItsVehicleOnAndAnotherUnitsMayNot() {
        // admin's unit (510100) has no vehicle on z1
        tapStrip(details("z1"))
        assertEquals("当前警情未调派本单位车辆，不可操作车辆状态", ShadowToast.getTextOfLatestToast())

        val login = LoginViewModel()
        login.login("zhangsan", "abc123")
        waitUntil { login.mUserEntity.value != null }
        val details = details("z1")
        val vm = ViewModelProvider(details)[CaseDetailsViewModel::class.java]
        val strip = details.findViewById<HorizontalSelectedView>(R.id.hsv_czzt)
        assertEquals("锦江区春熙路1号", details.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(Constant.JQLX["10000"], details.findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals(listOf("出动", "到场", "出水", "停水", "返队"), strip.data)
        assertEquals(1, strip.position)
        // the disposal guide of a dwelling fire
        assertEquals(setOf("处置要点", "安全风险", "警示事项"), vm.mCzznData.value!!.map { it.mc }.toSet())

        // the unit's vehicles come checked; 确定 sends the change, the incident reloads
        tapStrip(details)
        val decor = details.window.decorView as ViewGroup
        // the popup's own 确定 (its rows share the id)
        clickable(decor.getChildAt(decor.childCount - 1), R.id.rtv_sure)!!.performClick()
        waitUntil { strip.position == 2 }
        assertEquals("0302", vm.mCjXxData.value!![0].clxx[0].clzzzt)
        assertEquals("04", vm.mCjXxData.value!![0].ajztbh)
        assertEquals(2, strip.position)

        // closing the popup sends nothing: no failed order is reported
        tapStrip(details)
        clickable(decor.getChildAt(decor.childCount - 1), R.id.iv_close)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != "车辆指令下达成功" }
        assertEquals("车辆指令下达成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOldVehicleStateUpdateRefreshesItsIncidentAmongSeveral() {
        assertTrue(oldVehicleStateUpdateEnds(listOf(CJXXData().apply { id = "z2" }, CJXXData().apply { id = "z1" })))
    }

    @Test
    fun theOldVehicleStateUpdateEndsWithNoIncidentLoaded() {
        assertTrue(oldVehicleStateUpdateEnds(null))
    }

    private fun oldVehicleStateUpdateEnds(records: List<CJXXData>?): Boolean {
        val vm = CaseDetailsViewModel()
        records?.let { vm.mCjXxData.value = it }
        var done = false
        vm.updateClZzZt_Deprecated("z1", "cl1", "z1", "0301") { done = true }
        waitUntil { done }
        return done
    }

    @Test
    fun aRefreshedCallOutRecordKeepsItsPlace() {
        val vm = CaseDetailsViewModel()
        val first = CJXXData().apply { id = "z1" }
        vm.mCjXxData.value = listOf(first, CJXXData().apply { id = "z9" })
        vm.queryCjXx(0)
        waitUntil { vm.mCjXxData.value!![0] !== first || vm.mCjXxData.value!![1].id != "z9" }
        assertEquals("z9", vm.mCjXxData.value!![1].id)
    }

    @Test
    fun anIncidentWithoutTasksOrInstructionsAnswersAnEmptyList() {
        val vm = CaseDetailsViewModel()
        var tasks: List<TaskInstruction>? = null
        vm.getTaskInstructionList(0, "z9") { tasks = it }
        waitUntil { tasks != null }
        assertEquals(emptyList<TaskInstruction>(), tasks)
        assertEquals(Pair(true, 200), vm.mRequestEnd.value)
    }

    @Test
    fun aRecordWithoutSceneInfoStillAnswersItsPopup() {
        val vm = CaseDetailsViewModel()
        var answered = false
        vm.mSceneInfo.observeForever { answered = true }
        vm.getXcXxById("x9")
        waitUntil { answered }
        assertTrue(answered)
    }

    @Test
    fun chatOpensTheIncidentsGroup() {
        val details = details("z1")
        details.findViewById<View>(R.id.tv_chat).performClick()
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val chat = shadowOf(details).nextStartedActivity
        assertEquals(EditMsgActivity::class.java.name, chat.component!!.className)
        assertEquals("z1", chat.getStringExtra("chatReceiverId"))
    }

    private fun details(id: String): NewCaseDetailsActivity {
        val activity = Robolectric.buildActivity(NewCaseDetailsActivity::class.java, Intent().putExtra("ids", id)).setup().get()
        val vm = ViewModelProvider(activity)[CaseDetailsViewModel::class.java]
        waitUntil { activity.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() && vm.mCzznData.value != null }
        return activity
    }

    private fun clickable(v: View, id: Int): View? {
        if (v.id == id && v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) clickable(v.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun tapStrip(activity: Activity) {
        activity.findViewById<View>(R.id.hsv_czzt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
