package com.cn.talrovo.chinafree.ui.tool.plan

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.tool.ExpertDatabaseViewModel
import com.cn.talrovo.chinafree.ui.tool.dangerous.DangerousChemiacalViewModel
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.ExpertBean
import com.vincent.abcl.library_core.entity.ExpertGroupBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * The disposal plans list shows each plan's target, case type, level, vehicle function and grade, count and
 * features; a chemical found in the list opens with its properties; the experts come grouped by kind. The query's
 * disaster types are sent by their codes (抢险救援 20000, 反恐排爆 30000).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class QueryPlanActivityTest {

    @Test
    fun plansChemicalsAndExpertsShow() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val plans = Robolectric.buildActivity(QueryPlanActivity::class.java).setup().get()
        val list = plans.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (list.adapter as PlanAdapter).data.isNotEmpty() }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("高层建筑", row.findViewById<SuperTextView>(R.id.item_stv_unit).centerString)
        assertEquals("火灾扑救", row.findViewById<SuperTextView>(R.id.item_stv_type).centerString)
        assertEquals("2级", row.findViewById<SuperTextView>(R.id.item_stv_caseLevel).rightString)
        assertEquals("举高消防车", row.findViewById<SuperTextView>(R.id.item_stv_function).centerString)
        assertEquals("2", row.findViewById<SuperTextView>(R.id.item_stv_count).centerString)

        val whp = DangerousChemiacalViewModel()
        whp.queryWHPof2List(1, "汽油", "")
        waitUntil { whp.whpList.value != null }
        assertEquals(listOf("汽油"), whp.whpList.value!!.data!!.map { it.mc })
        whp.queryWHPDetail(whp.whpList.value!!.data!![0].id)
        waitUntil { whp.whpDetail.value != null }
        assertEquals("强氧化剂", whp.whpDetail.value!!.jj)

        val experts = ExpertDatabaseViewModel()
        experts.getExpertPeople()
        waitUntil { experts.getMExpertPeople().value != null }
        val groups = experts.getMExpertPeople().value!!.map { it as ExpertGroupBean }
        assertEquals(listOf("危化品处置专家", "建筑结构专家"), groups.map { it.name })
        assertEquals("13900000001", (groups[0].childNode!![0] as ExpertBean).phone)
    }

    @Test
    fun rescueAndAntiTerrorPickedInTheQueryAreSentAsTheirTypes() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var type = ""
        val popup = QueryPlanPopupView(activity) { _, v1, _, _ -> type = v1 }
        XPopup.Builder(activity).asCustom(popup).show()
        // 灾情类型 → the type's row, then 目标 asks for the targets of that type
        fun pick(text: String) {
            popup.findViewById<View>(R.id.popup_stv_type).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val rows = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            rows.last().performClick()
            popup.findViewById<View>(R.id.popup_stv_target).performClick()
        }
        pick("抢险救援")
        assertEquals("20000", type)
        pick("反恐排爆")
        assertEquals("30000", type)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
