package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.DisasterSituationFragment
import com.flyco.tablayout.SlidingTabLayout
import com.vincent.abcl.library_core.entity.ReinforceBean
import com.vincent.abcl.library_core.entity.SceneInfo
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.Zycl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** A fireground document added to an incident is in that incident's documents, and only there; its add screen asks for a type from the WSLX dictionary; 现场信息's 群众情况 asks the public's casualties; a 受灾点 saved with picked vehicles and equipment holds their counts, and reopened shows and keeps its team and its position. An incident's review brings its 研判结果. A closed 补充信息 screen leaves no observer on its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdditionalViewModelTest {

    @Test
    fun addedDocumentIsListedUnderItsIncident() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val text = "火场文书 " + System.nanoTime()
        val vm = AdditionalViewModel()
        vm.addFreeDocument(hashMapOf("cf_zqxx_id" to "z1", "lx" to "01", "wsnr" to text, "fkr" to "王指挥"))
        waitUntil { vm.mSubmit.value?.status == Status.SUCCESS }
        assertEquals(true, vm.mSubmit.value!!.data)

        vm.queryFreeDocument("z1")
        waitUntil { vm.mFreeDocData.value?.status == Status.SUCCESS }
        assertEquals(1, vm.mFreeDocData.value!!.data!!.count { it.wsnr == text })

        val other = AdditionalViewModel()
        other.queryFreeDocument("z2")
        waitUntil { other.mFreeDocData.value?.status == Status.SUCCESS }
        assertEquals(0, other.mFreeDocData.value!!.data!!.count { it.wsnr == text })
    }

    @Test
    fun aDocumentOfAChosenTypeIsAddedAndListed() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // as NewAdditionalActivity's add button on its 火场文书 tab
        val add = Robolectric.buildActivity(
            AddFreeDocumentActivity::class.java, Intent().putExtra("PoliceId", "z2").putExtra("cjId", "z2")
        ).setup().get()
        val text = "战斗命令 " + System.nanoTime()
        add.findViewById<TextView>(R.id.et_content).text = text
        add.findViewById<View>(R.id.stv_submit).performClick()
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast())

        val type = add.findViewById<SuperTextView>(R.id.stv_type)
        waitUntil { type.rightTextView.performClick(); find(add.window.decorView, "作战命令") != null }
        var row: View? = find(add.window.decorView, "作战命令")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        add.findViewById<View>(R.id.stv_submit).performClick()
        waitUntil { add.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())

        val vm = AdditionalViewModel()
        vm.queryFreeDocument("z2")
        waitUntil { vm.mFreeDocData.value?.status == Status.SUCCESS }
        assertEquals(listOf("作战命令"), vm.mFreeDocData.value!!.data!!.filter { it.wsnr == text }.map { it.lx })
    }

    @Test
    fun theReviewOfAnIncidentBringsItsFindings() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        // as 战评总结 (WarReviewFragment) asks it for z3
        val vm = AdditionalViewModel()
        vm.getZpzjllddxx("z3")
        waitUntil { vm.mZjbg.value?.status == Status.SUCCESS }
        assertEquals("东大街电梯困人救援战评", vm.mZpzjllddxx.value?.data?.zptitle)
        val zjbg = vm.mZjbg.value!!.data!!
        assertEquals(listOf("被困原因", "处置要点", "改进建议"), zjbg.records!!.map { it.bt })
        assertEquals("锦江区大队特勤站", zjbg.lydws!![0].dept_name)
    }

    @Test
    fun scenePublicRowAsksTheTrappedItSavesAsTrapped() {
        val add = Robolectric.buildActivity(
            AddSceneActivity::class.java, Intent().putExtra("PoliceId", "z1").putExtra("cjId", "z1")
        ).setup().get()
        add.findViewById<View>(R.id.stv_person).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // its first field is saved as 被困 (bkrs)
        val boxed = add.window.decorView.findViewById<EditText>(R.id.et_boxed)
        assertEquals("被困人数", boxed.hint.toString())
    }

    @Test
    fun aSiteSavedWithPickedVehiclesAndEquipmentHoldsTheirCounts() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // as 受灾情况's add button of incident z1
        val add = Robolectric.buildActivity(AddDisasterSituationActivity::class.java, Intent().putExtra("zqid", "z1")).setup().get()
        waitUntil { add.clDictList.isNotEmpty() && add.zbDictList.isNotEmpty() }
        val mc = "受灾点 " + System.nanoTime()
        add.findViewById<EditText>(R.id.et_szd_mc).setText(mc)
        // two 水罐消防车 and one 生命探测仪, each typed into its checked row of the picker
        for ((picker, type, number) in listOf(Triple(R.id.tv_cl_lx, "水罐消防车", "2"), Triple(R.id.tv_zb_lx, "生命探测仪", "1"))) {
            add.findViewById<View>(picker).performClick()
            waitUntil { find(add.window.decorView, type) != null }
            var row: View? = find(add.window.decorView, type)
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            row.findViewById<EditText>(R.id.ret_num).setText(number)
            add.window.decorView.findViewById<View>(R.id.rtv_sure).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        add.findViewById<View>(R.id.tv_szd_submit).performClick()
        waitUntil { add.isFinishing }

        // the list's row reads them as counts (2辆, 1)
        val vm = AdditionalViewModel()
        vm.queryDisasterSituation("z1", 1)
        waitUntil { vm.mDisasterSituationInfo.value != null }
        val site = vm.mDisasterSituationInfo.value!!.data!!.single { it.mc == mc }
        assertEquals("2" to "1", site.cyjycls to site.jyzbs)
    }

    @Test
    fun aTappedVehicleTypeIsShownAsChosen() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val add = Robolectric.buildActivity(AddDisasterSituationActivity::class.java, Intent().putExtra("zqid", "z1")).setup().get()
        waitUntil { add.clDictList.isNotEmpty() }
        add.findViewById<View>(R.id.tv_cl_lx).performClick()
        waitUntil { find(add.window.decorView, "水罐消防车") != null }
        var row: View? = find(add.window.decorView, "水罐消防车")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        assertEquals("已选水罐消防车", add.window.decorView.findViewById<TextView>(R.id.tv_select_info).text.toString())
    }

    @Test
    fun aReopenedSiteShowsAndKeepsItsTeam() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val add = Robolectric.buildActivity(AddDisasterSituationActivity::class.java, Intent().putExtra("zqid", "z1")).setup().get()
        waitUntil { add.rescueTeamList.isNotEmpty() }
        val mc = "受灾点 " + System.nanoTime()
        add.findViewById<EditText>(R.id.et_szd_mc).setText(mc)
        add.findViewById<View>(R.id.stv_zyjydw).performClick()
        var row: View? = find(add.window.decorView, "锦江区大队特勤站")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        add.findViewById<View>(R.id.tv_szd_submit).performClick()
        waitUntil { add.isFinishing }
        val vm = AdditionalViewModel()
        val saved = {
            vm.mDisasterSituationInfo.value = null
            vm.queryDisasterSituation("z1", 1)
            waitUntil { vm.mDisasterSituationInfo.value != null }
            vm.mDisasterSituationInfo.value!!.data!!.single { it.mc == mc }
        }
        val site = saved()

        // as a row of 受灾情况 opens it
        val edit = Robolectric.buildActivity(AddDisasterSituationActivity::class.java, Intent().putExtra("zqid", "z1")
            .putExtra("szdid", site.id).putExtra("intentFlag", 1)).setup().get()
        val team = edit.findViewById<SuperTextView>(R.id.stv_zyjydw)
        waitUntil { team.rightString == "锦江区大队特勤站" && edit.rescueTeamList.isNotEmpty() }
        assertEquals("锦江区大队特勤站", team.rightString)
        edit.findViewById<View>(R.id.tv_szd_submit).performClick()
        waitUntil { edit.isFinishing }
        assertEquals(site.zyjydwid, saved().zyjydwid)
    }

    @Test
    fun aReopenedSiteKeepsItsPosition() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // as the command map's 受灾点 plot opens it at a picked point
        val add = Robolectric.buildActivity(AddDisasterSituationActivity::class.java, Intent().putExtra("zqid", "z1")
            .putExtra("latitude", 30.6550).putExtra("longitude", 104.0682)).setup().get()
        val mc = "受灾点 " + System.nanoTime()
        add.findViewById<EditText>(R.id.et_szd_mc).setText(mc)
        add.findViewById<View>(R.id.tv_szd_submit).performClick()
        waitUntil { add.isFinishing }
        val vm = AdditionalViewModel()
        val saved = {
            vm.mDisasterSituationInfo.value = null
            vm.queryDisasterSituation("z1", 1)
            waitUntil { vm.mDisasterSituationInfo.value != null }
            vm.mDisasterSituationInfo.value!!.data!!.single { it.mc == mc }
        }
        val site = saved()

        // reopened from 受灾情况 and saved again without a new point
        val edit = Robolectric.buildActivity(AddDisasterSituationActivity::class.java, Intent().putExtra("zqid", "z1")
            .putExtra("szdid", site.id).putExtra("intentFlag", 1)).setup().get()
        waitUntil { edit.findViewById<EditText>(R.id.et_szd_mc).text.toString() == mc }
        edit.findViewById<View>(R.id.tv_szd_submit).performClick()
        waitUntil { edit.isFinishing }
        val again = saved()
        assertEquals(site.gis_x!!.toDouble(), again.gis_x!!.toDouble(), 1e-9)
        assertEquals(site.gis_y!!.toDouble(), again.gis_y!!.toDouble(), 1e-9)
    }

    @Test
    fun aSiteRowCaptionsItsSearchedAreaAsArea() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        // 补充信息 of incident z1, its 受灾情况 tab tapped
        val screen = Robolectric.buildActivity(NewAdditionalActivity::class.java, Intent().putExtra("PoliceId", "z1")
            .putExtra("cjId", "z1")).setup().get()
        screen.findViewById<SlidingTabLayout>(R.id.stl_tab).currentTab = 3
        val page = screen.supportFragmentManager.fragments.filterIsInstance<DisasterSituationFragment>().single()
        waitUntil { page.view?.findViewById<TextView>(R.id.tv_ysjmj) != null }
        assertEquals("已搜救面积", page.requireView().findViewById<TextView>(R.id.tv_ysjmj).text.toString().substringAfter("\n"))
    }

    @Test
    fun aClosedAdditionalScreenLeavesNoObserver() {
        val screen = openAdditionalOfZ1()
        val vm = ViewModelProvider(screen.get()).get(AdditionalViewModel::class.java)
        screen.pause().stop().destroy()
        assertEquals(listOf(false, false, false, false),
            listOf(vm.mFreeDocData, vm.mDocInfo, vm.mSceneInfo, vm.mReinforceInfo).map { it.hasObservers() })
    }

    @Test
    fun aReinforcementShowsItsContactAndItsCarOnce() {
        val screen = openAdditionalOfZ1().get()
        screen.findViewById<View>(R.id.tv_tab4).performClick()
        val vm = ViewModelProvider(screen).get(AdditionalViewModel::class.java)
        val car = Zycl().apply { gnName = "水罐消防车"; sl = 2 }
        // loaded, then refreshed (下拉刷新)
        repeat(2) {
            vm.mReinforceInfo.value = VMResponse(Status.SUCCESS, listOf(ReinforceBean("r1", "春熙路口", "10:00", "13800000031", "刘队长", 1, "028-1", listOf(car), listOf())))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val row = screen.findViewById<RecyclerView>(R.id.rv_list).getChildAt(0)
        assertEquals("刘队长", row.findViewById<SuperTextView>(R.id.stv_contact).rightString)
        // its title and one car
        assertEquals(2, row.findViewById<LinearLayout>(R.id.layout_car).childCount)
    }

    @Test
    fun aSceneRowWithoutAnAreaCaptionsTheTroopsInjuredAndDead() {
        val screen = openAdditionalOfZ1().get()
        screen.findViewById<View>(R.id.tv_tab3).performClick()
        val vm = ViewModelProvider(screen).get(AdditionalViewModel::class.java)
        // without an area (rsmj), as AddSceneActivity saves a scene
        vm.mSceneInfo.value = VMResponse(Status.SUCCESS, listOf(SceneInfo().apply { bdssrs = "2"; bdswrs = "1" }))
        shadowOf(Looper.getMainLooper()).idle()
        val row = screen.findViewById<RecyclerView>(R.id.rv_list).getChildAt(0)
        assertEquals("2人\n队伍受伤人数", row.findViewById<TextView>(R.id.tv_troops_bruise).text.toString())
        assertEquals("1人\n队伍死亡人数", row.findViewById<TextView>(R.id.tv_troops_die).text.toString())
    }

    /** 补充信息 of incident z1, as an incident's details open it. */
    private fun openAdditionalOfZ1() = Robolectric.buildActivity(AdditionalActivity::class.java, Intent().putExtra("PoliceId", "z1")
        .putExtra("cjId", "z1")).setup()

    private fun find(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if ((v as? TextView)?.text?.toString() == text) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
