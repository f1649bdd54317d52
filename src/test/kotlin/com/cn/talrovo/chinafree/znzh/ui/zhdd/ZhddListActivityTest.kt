package com.cn.talrovo.chinafree.znzh.ui.zhdd

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.StandInConsole
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.JycgFragment
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.LdlqActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZbzyActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZbzyViewModel
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZhddDetailsActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZqgzFragment
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.ZqtjFragment
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.DpllqdActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.DpllqdpcFragment
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.DpllqdzdFragment
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.ZqsbActivity
import com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs.ZqzttActivity
import com.cn.talrovo.chinafree.znzh.widget.WarnSearchPopupView
import com.cn.talrovo.chinafree.znzh.widget.ZbzyScreenPopupView
import com.vincent.abcl.library_core.entity.LdlqData
import com.vincent.abcl.library_core.entity.ZnzhJqListData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** 指挥调度 lists the incidents; one opens with its statistics, timeline and results, and its aids; 周边资源 searches the ticked layers, 全选 kept under the layer filter, and 筛选 reopens with only those ticked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ZhddListActivityTest {

    @Test
    fun commandListOpensTheIncidentWithItsTabsAndAids() {
        login()
        val list = Robolectric.buildActivity(ZhddListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZhddListActivity::class.java).putExtra("type", "zhdd")).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        @Suppress("UNCHECKED_CAST")
        val rows = { (rv.adapter as BaseQuickAdapter<ZnzhJqListData, *>).data }
        waitUntil { rows().isNotEmpty() }
        // newest first
        assertEquals(rows().sortedByDescending { it.bjsj }.map { it.id }, rows().map { it.id })
        row(rv, rows().indexOfFirst { it.id == "z1" }).performClick()

        val details = Robolectric.buildActivity(ZhddDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { details.findViewById<TextView>(R.id.tv_title).text.toString() == "锦江区春熙路1号" }
        // 灾情统计: the forces dispatched; 灾情跟踪: the incident's timeline
        val zqtj = fragment<ZqtjFragment>(details).requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (zqtj.adapter?.itemCount ?: 0) == 5 }
        val zqgz = fragment<ZqgzFragment>(details).requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (zqgz.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // 救援成果: the results' figures
        details.findViewById<View>(R.id.rtv_jycg).performClick()
        waitUntil { details.supportFragmentManager.fragments.any { it is JycgFragment && it.view != null } }
        val jycg = fragment<JycgFragment>(details).requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (jycg.adapter?.itemCount ?: 0) == 5 }

        // 联动力量: the units and forces within 5 km of the incident, nearest first
        details.findViewById<View>(R.id.tv_ldlq).performClick()
        val ldlq = Robolectric.buildActivity(LdlqActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        val units = { (ldlq.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<LdlqData, *>).data }
        waitUntil { units().size == 7 }
        assertEquals("成都市自来水公司锦江营业所", units()[0].dwmc)

        // 灾情速报: first and later reports told apart by their content
        val zqsb = Robolectric.buildActivity(ZqsbActivity::class.java, intentFor(ZqsbActivity::class.java)).setup().get()
        val reports = zqsb.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { (reports.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        assertEquals("初\n期", row(reports, 0).findViewById<TextView>(R.id.tv_type).text.toString())
        assertEquals("后\n期", row(reports, 1).findViewById<TextView>(R.id.tv_type).text.toString())

        // 调派力量清单 by detachment: a unit opens with its vehicles
        val dpll = Robolectric.buildActivity(DpllqdActivity::class.java, intentFor(DpllqdActivity::class.java)).setup().get()
        val zd = fragment<DpllqdzdFragment>(dpll)
        waitUntil { zd.view != null && (zd.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        val unit = row(zd.requireView().findViewById(R.id.rv_list), 0)
        unit.findViewById<View>(R.id.iv_arrow).performClick()
        waitUntil { (unit.findViewById<RecyclerView>(R.id.rv_child).adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun commandListSearchOfAnIncidentTypeListsThatTypeOnly() {
        login()
        val list = Robolectric.buildActivity(ZhddListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZhddListActivity::class.java).putExtra("type", "zhdd")).setup().get()
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<ZnzhJqListData, *>).data }
        waitUntil { rows().size >= 3 }
        list.findViewById<View>(R.id.rrl_search).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val submit = list.window.decorView.findViewById<View>(R.id.sbtn_submit)
        // 救助 picked in 警情类型, as its list sets it
        generateSequence(submit.parent) { it.parent }.filterIsInstance<WarnSearchPopupView>().first().ajlx = "50000"
        submit.performClick()
        waitUntil { rows().map { it.ajlx }.toSet() == setOf("50000") }
    }

    @Test
    fun loadMoreOfTheIncidentAidsAppendsTheNextPage() {
        login()
        // 12 thematic maps and 12 dispatch batches of incident zp: more than a page of 10
        val console = StandInConsole(StubServer.startDefault().url(), "zhangsan", "abc123", "zhdd-console")
        repeat(12) {
            console.post("xcxSaveZtt", JSONObject().put("zqid", "zp").put("name", "专题图$it").put("upload_time", "2020-01-01 10:%02d:00".format(it)))
            console.post("xcxSaveLldp", JSONObject().put("zqid", "zp").put("type", "2").put("mc", "批次$it"))
        }
        val ztt = Robolectric.buildActivity(ZqzttActivity::class.java, intentFor(ZqzttActivity::class.java).putExtra("zqid", "zp")).setup().get()
        scrollToTheSecondPage(ztt.findViewById(R.id.rv_list))
        val pc = fragment<DpllqdpcFragment>(Robolectric.buildActivity(DpllqdActivity::class.java,
            intentFor(DpllqdActivity::class.java).putExtra("zqid", "zp")).setup().get())
        waitUntil { pc.view != null }
        scrollToTheSecondPage(pc.requireView().findViewById(R.id.rv_list))
    }

    @Test
    fun keyboardSearchAfterLoadMoreShowsOnlyTheMatches() {
        login()
        val list = Robolectric.buildActivity(ZhddListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZhddListActivity::class.java).putExtra("type", "")).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as BaseQuickAdapter<ZnzhJqListData, *>
        waitUntil { adapter.data.size >= 3 }
        // a short list scrolled to its end asks the next page
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        rv.scrollBy(0, 100000)
        waitUntil { !adapter.loadMoreModule.isEnableLoadMore || adapter.data.size > 10 }
        list.findViewById<EditText>(R.id.et_search).apply { setText("春熙路"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitUntil { adapter.data.map { it.sfdz } == listOf("锦江区春熙路1号") }
    }

    @Test
    fun unknownIncidentSaysSo() {
        login()
        val details = Robolectric.buildActivity(ZhddDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZhddDetailsActivity::class.java).putExtra("zqid", "none")).setup().get()
        waitUntil { ShadowToast.showedToast("未获取到警情信息") }
        assertEquals(View.GONE, details.findViewById<View>(R.id.ll_content).visibility)
    }

    @Test
    fun aroundResourcesSearchTheTickedLayers() {
        login()
        val zbzy = Robolectric.buildActivity(ZbzyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ZbzyActivity::class.java)
            .putExtra("gis_x", 104.08).putExtra("gis_y", 30.657)).setup().visible().get()
        val model = ViewModelProvider(zbzy)[ZbzyViewModel::class.java]
        waitUntil { model.mLayerData.value?.isNotEmpty() == true }
        // 消火栓 ticked, then 医院 ticked under the 图层名称 filter: both are searched
        var popup = screen(zbzy)
        val rv = popup.findViewById<RecyclerView>(R.id.rv_list)
        row(rv, popup.data.indexOfFirst { it.title == "消火栓" }).findViewById<View>(R.id.iv_checked).performClick()
        popup.findViewById<EditText>(R.id.ret_tc).setText("医院")
        row(rv, 0).findViewById<View>(R.id.iv_checked).performClick()
        popup.findViewById<View>(R.id.sbtn_submit).performClick()
        waitUntil { model.mAroundResult.value != null }
        assertEquals(setOf(6, 8), model.mAroundResult.value!!.map { it.type }.toSet())
        // 全选: every layer with finds within 500 m
        val before = model.mAroundResult.value
        popup = screen(zbzy)
        popup.findViewById<SuperTextView>(R.id.stv_layer).centerTextView.performClick()
        popup.findViewById<View>(R.id.sbtn_submit).performClick()
        waitUntil { model.mAroundResult.value !== before }
        assertEquals(setOf(3, 6, 8), model.mAroundResult.value!!.map { it.type }.toSet())
    }

    @Test
    fun allTickedStayTickedUnderTheLayerFilter() {
        val zbzy = aroundResources()
        val model = ViewModelProvider(zbzy)[ZbzyViewModel::class.java]
        // 全选, then 医院 unticked under the 图层名称 filter: the other layers are searched
        val popup = screen(zbzy)
        popup.findViewById<SuperTextView>(R.id.stv_layer).centerTextView.performClick()
        popup.findViewById<EditText>(R.id.ret_tc).setText("医院")
        row(popup.findViewById(R.id.rv_list), 0).findViewById<View>(R.id.iv_checked).performClick()
        popup.findViewById<View>(R.id.sbtn_submit).performClick()
        waitUntil { model.mAroundResult.value != null }
        assertEquals(setOf(3, 8), model.mAroundResult.value!!.map { it.type }.toSet())
    }

    @Test
    fun untickingOneLayerClearsSelectAllSoItsTapTicksAllAgain() {
        val zbzy = aroundResources()
        val popup = screen(zbzy)
        val all = popup.findViewById<SuperTextView>(R.id.stv_layer)
        all.centerTextView.performClick()
        row(popup.findViewById(R.id.rv_list), 0).findViewById<View>(R.id.iv_checked).performClick()
        assertFalse(all.cbisChecked)
        all.centerTextView.performClick()
        assertTrue(popup.data.all { it.isCheck })
    }

    @Test
    fun reopenedScreenTicksOnlyTheChosenLayers() {
        val zbzy = aroundResources()
        var popup = screen(zbzy)
        row(popup.findViewById(R.id.rv_list), popup.data.indexOfFirst { it.title == "消防机构" }).findViewById<View>(R.id.iv_checked).performClick()
        popup.findViewById<View>(R.id.sbtn_submit).performClick()
        // 消防机构 (16) holds 医院's id 6 in it: only 消防机构 is ticked again
        popup = screen(zbzy)
        assertEquals(listOf("消防机构"), popup.data.filter { it.isCheck }.map { it.title })
    }

    /** 周边资源 of a point of the incident, its layers loaded. */
    private fun aroundResources(): ZbzyActivity {
        login()
        val zbzy = Robolectric.buildActivity(ZbzyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ZbzyActivity::class.java)
            .putExtra("gis_x", 104.08).putExtra("gis_y", 30.657)).setup().visible().get()
        waitUntil { ViewModelProvider(zbzy)[ZbzyViewModel::class.java].mLayerData.value?.isNotEmpty() == true }
        return zbzy
    }

    /** Opens 筛选 of 周边资源; the popup it shows. */
    private fun screen(activity: ZbzyActivity): ZbzyScreenPopupView {
        activity.findViewById<View>(R.id.tv_search).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun find(v: View): List<ZbzyScreenPopupView> = (v as? ZbzyScreenPopupView)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: listOf()
        return find(activity.window.decorView).last()
    }

    /** A list showing its first page of 10 rows, scrolled to its end: the second page's 2 rows follow them. */
    private fun scrollToTheSecondPage(rv: RecyclerView) {
        val rows = { (rv.adapter as BaseQuickAdapter<*, *>).data.size }
        waitUntil { rows() == 10 }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        rv.scrollBy(0, 100000)
        waitUntil { rows() == 12 }
    }

    private fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    private fun intentFor(cls: Class<*>) = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("zqid", "z1")

    private inline fun <reified T> fragment(activity: androidx.fragment.app.FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
