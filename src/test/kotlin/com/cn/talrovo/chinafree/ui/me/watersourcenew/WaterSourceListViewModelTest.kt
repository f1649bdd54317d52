package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.StandInConsole
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.me.waterwource.WaterSourceDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The water-source list comes from the server by type; a new source needs its address and name; a source is edited and deleted from its list row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WaterSourceListViewModelTest {

    @Before
    fun login() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
    }

    @Test
    fun hydrantListHoldsOnlyHydrants() {
        val vm = WaterSourceListViewModel()
        vm.getWaterSourceList(1, WaterSourceListActivity.TYPE_XHS, "", "")
        waitUntil { vm.listData.value != null }
        val rows = vm.listData.value!!.data!!
        assertTrue(rows.all { it.sylx == "XHS" })
        val names = rows.map { it.symc }
        assertTrue(names.containsAll(listOf("红星路二段市政消火栓", "春熙路地下消火栓", "天府广场东侧消火栓")))
        assertFalse(names.contains("东大街消防水鹤"))
        // The hydrant's own parameters arrive under xq.
        assertEquals("红星路供水管网", rows.first { it.symc == "红星路二段市政消火栓" }.xq.mc)
    }

    @Test
    fun newHydrantWithoutNameIsRefused() {
        val intent = Intent(RuntimeEnvironment.getApplication(), XHSDetailActivity::class.java)
            .putExtra("type", WaterSourceListActivity.TYPE_XHS).putExtra("isEdit", false)
        val form = Robolectric.buildActivity(XHSDetailActivity::class.java, intent).setup().get()
        // the form fills the unit, area, name and kind; the address is still to be chosen
        form.findViewById<View>(R.id.iv_menu).performClick()
        assertEquals("请选择水源地址", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etSourceName).setText("")
        form.findViewById<View>(R.id.iv_menu).performClick()
        assertEquals("请输入水源名称", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sourceIsEditedAndDeletedFromItsListRow() {
        val name = "测试消火栓 " + System.nanoTime()
        val detail = WaterSourceDetailViewModel()
        detail.saveCollectionInfo(SaveWaterSourceEntity(symc = name, sylx = "XHS", sybh = "T1", qsxs = "水带取水",
            xzqhdm = "510104", dept_id = "510101", dept_name = "锦江区大队特勤站", xz = "01", sydz = "测试地址",
            gis_x = "104.083120", gis_y = "30.659870", szxs = "10", jkxs = "01", ll = "15", yl = "0.30", zj = "100"), "cf_tc_xhs")
        waitUntil { detail.saveInfo.value != null }
        assertTrue(detail.saveInfo.value!!.isSuccess)

        val intent = Intent(RuntimeEnvironment.getApplication(), WaterSourceListActivity::class.java).putExtra("type", "XHS")
        val list = Robolectric.buildActivity(WaterSourceListActivity::class.java, intent).setup().get()
        list.findViewById<EditText>(R.id.et_search).apply { setText(name) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = rv.adapter as WaterListAdapter
        waitUntil { adapter.data.map { it.symc } == listOf(name) }
        fun row(id: Int) = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)

        // edit from the row: the form shows the saved parameters; the list shows what was saved
        row(R.id.rll_edit).performClick()
        val form = Robolectric.buildActivity(XHSDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("15", form.findViewById<EditText>(R.id.etLl).text.toString())
        form.findViewById<EditText>(R.id.etSourceName).setText("$name 改")
        form.findViewById<EditText>(R.id.etLl).setText("20")
        form.findViewById<View>(R.id.iv_menu).performClick()
        waitUntil { form.isFinishing && adapter.data.map { it.symc } == listOf("$name 改") }
        assertEquals(listOf("$name 改"), adapter.data.map { it.symc })
        assertEquals("20", adapter.data[0].xq.ll)

        // delete from the row, confirmed
        row(R.id.rll_delete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { adapter.data.isEmpty() }
        assertEquals(emptyList<String>(), adapter.data.map { it.symc })
    }

    @Test
    fun aNaturalSourceIsFoundByItsName() {
        // a natural source as the server keeps one, its name under symc
        StandInConsole(StubServer.startDefault().url(), "zhangsan", "abc123", "water-console").post("updateHydrant",
            JSONObject().put("tablename", "cf_tc_trsy").put("data", JSONObject().put("symc", "沙河").put("kyzt", 1).toString()))
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectGwOrTysyActivity::class.java).putExtra("type", 1)
        val select = Robolectric.buildActivity(SelectGwOrTysyActivity::class.java, intent).setup().get()
        val adapter = select.findViewById<RecyclerView>(R.id.rv_list).adapter as SelectAdapter
        waitUntil { adapter.data.isNotEmpty() }
        select.findViewById<EditText>(R.id.ret_search).apply { setText("沙河") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { adapter.data.map { it.symc } == listOf("沙河") }
        assertEquals(listOf("沙河"), adapter.data.map { it.symc })
    }

    @Test
    fun scrollingToTheEndOfThePipeNetworksLoadsTheNextPage() {
        // more pipe networks than fill one screen, fewer than a page of 20
        val console = StandInConsole(StubServer.startDefault().url(), "zhangsan", "abc123", "water-console")
        repeat(12) {
            console.post("updateHydrant", JSONObject().put("tablename", "cf_tc_gw")
                .put("data", JSONObject().put("mc", "测试管网$it").put("kyzt", 1).toString()))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectGwOrTysyActivity::class.java).putExtra("type", 0)
        val select = Robolectric.buildActivity(SelectGwOrTysyActivity::class.java, intent).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = list.adapter as SelectAdapter
        waitUntil { adapter.data.size >= 14 }
        val names = adapter.data.map { it.mc }
        list.measure(1080, 600)
        list.layout(0, 0, 1080, 600)
        list.scrollBy(0, 100000)
        val refresh = select.findViewById<SmartRefreshLayout>(R.id.srf_layout)
        assertTrue(refresh.isLoading)
        waitUntil { !refresh.isLoading }
        assertEquals(names, adapter.data.map { it.mc })
    }

    @Test
    fun anUnavailableHydrantSetAvailableInItsDetailsIsStoredAvailable() {
        val server = StubServer.startDefault()
        val console = StandInConsole(server.url(), "zhangsan", "abc123", "water-console")
        val id = console.post("updateHydrant", JSONObject().put("tablename", "cf_tc_xhs")
            .put("data", JSONObject().put("sylx", "XHS").put("symc", "测试停用消火栓").put("kyzt", 0).toString()))
            .getJSONObject("data").getString("id")
        // the old maintenance's details (水源详情) of that hydrant, as app_GetSyxx would give them
        val intent = Intent(RuntimeEnvironment.getApplication(), WaterSourceDetailsActivity::class.java).putExtra("id", id)
        val details = Robolectric.buildActivity(WaterSourceDetailsActivity::class.java, intent).setup().visible().get()
        details.viewModel.mDetailsData.value = JSONObject().put("id", id).put("symc", "测试停用消火栓").put("kyzt", 0)
        details.findViewById<SuperTextView>(R.id.stv_status).centerTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(details.window.decorView, "可用")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }
        val rows = JSONArray(server.rows("watersource"))
        assertEquals(1, (0 until rows.length()).map { rows.getJSONObject(it) }.single { it.getString("id") == id }.getInt("kyzt"))
    }

    private fun row(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { row(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
