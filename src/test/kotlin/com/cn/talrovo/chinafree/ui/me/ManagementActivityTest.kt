package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import org.json.JSONArray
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

/**
 * A car is added once its required fields are filled, its edit shows in the list, and a
 * deleted car leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp")
class ManagementActivityTest {

    @Test
    fun addEditAndDeleteACar() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ManagementActivity::class.java).putExtra("type", 0)
        val activity = Robolectric.buildActivity(ManagementActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        fun cars() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvNumber)?.text?.toString() }
        waitUntil { cars().size == 3 }

        val decor = activity.window.decorView
        activity.findViewById<View>(R.id.iv_add).performClick()
        decor.findViewById<View>(R.id.rtv_submit).performClick()
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast())
        decor.findViewById<EditText>(R.id.et_name).setText("抢险救援车")
        decor.findViewById<EditText>(R.id.et_cphm).setText("川A·5678应急")
        decor.findViewById<View>(R.id.rtv_submit).performClick()
        waitUntil { cars().contains("抢险救援车-川A·5678应急") }

        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvNumber).text == "抢险救援车-川A·5678应急" }
        row.findViewById<View>(R.id.rll_edit).performClick()
        decor.findViewById<EditText>(R.id.et_name).setText("抢险救援车二")
        decor.findViewById<EditText>(R.id.et_gps).setText("GPS0002")
        decor.findViewById<View>(R.id.rtv_submit).performClick()
        waitUntil { cars().contains("抢险救援车二-川A·5678应急") }

        val cars = (list.adapter as com.chad.library.adapter.base.BaseProviderMultiAdapter<*>).data
        val position = cars.indexOfFirst { (it as EquipmentVehicleBean).clmc == "抢险救援车二" }
        val car = cars[position] as EquipmentVehicleBean
        activity.viewModel.detelDataItemInfo(car.id!!, "cf_zbclxx", position)
        // the adapter's rows, not the views on screen (rows below the screen have none)
        fun stored() = (list.adapter as com.chad.library.adapter.base.BaseProviderMultiAdapter<*>).data
            .map { (it as EquipmentVehicleBean).clmc }
        waitUntil { stored().size == 3 }
        assertEquals(false, stored().contains("抢险救援车二"))
    }

    @Test
    fun aPersonIsSavedWithTheUnitPicked() {
        val activity = personForm("李四", "13800000009", "02887654321")
        val server = StubServer.startDefault()
        val decor = activity.window.decorView
        val tree = decor.findViewById<RecyclerView>(R.id.recyclerView)
        treeRow(tree, "成都市消防救援支队").performClick()
        treeRow(tree, "青羊区大队消防站").findViewById<View>(R.id.cb_equipment).performClick()
        decor.findViewById<View>(R.id.rtv_sure).performClick()
        activity.findViewById<View>(R.id.tv_add).performClick()
        fun saved() = JSONArray(server.rows("personnel")).let { rows ->
            (0 until rows.length()).map { rows.getJSONObject(it) }.firstOrNull { it.optString("yddh") == "13800000009" }
        }
        waitUntil { saved() != null }
        assertEquals("510102", saved()!!.getString("dept_id"))
    }

    @Test
    fun aPersonWithoutAUnitIsRefused() {
        val activity = personForm("周七", "13800000010", "02887654322")
        val decor = activity.window.decorView
        val tree = decor.findViewById<RecyclerView>(R.id.recyclerView)
        treeRow(tree, "成都市消防救援支队").findViewById<View>(R.id.cb_equipment).performClick()
        treeRow(tree, "成都市消防救援支队").findViewById<View>(R.id.cb_equipment).performClick()
        decor.findViewById<View>(R.id.rtv_sure).performClick()
        activity.findViewById<View>(R.id.tv_add).performClick()
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aClearedEquipmentTypeIsNotReturned() {
        val form = drugForm()
        form.findViewById<View>(R.id.stv_drug_type).performClick()
        val tree = form.findViewById<RecyclerView>(R.id.recyclerView)
        treeRow(tree, "水系灭火剂").findViewById<View>(R.id.cb_equipment).performClick()
        treeRow(tree, "水系灭火剂").findViewById<View>(R.id.cb_equipment).performClick()
        form.findViewById<View>(R.id.rtv_sure).performClick()
        assertEquals("", form.findViewById<SuperTextView>(R.id.stv_drug_type).rightString)
    }

    @Test
    fun aClearedUnitIsNotReturned() {
        val form = drugForm()
        form.findViewById<View>(R.id.stv_dept).performClick()
        val tree = form.findViewById<RecyclerView>(R.id.recyclerView)
        treeRow(tree, "成都市消防救援支队").findViewById<View>(R.id.cb_equipment).performClick()
        treeRow(tree, "成都市消防救援支队").findViewById<View>(R.id.cb_equipment).performClick()
        form.findViewById<View>(R.id.rtv_sure).performClick()
        assertEquals("", form.findViewById<SuperTextView>(R.id.stv_dept).rightString)
    }

    /** 装备信息维护's add form, with the unit tree the home loads. */
    private fun drugForm(): View {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ManagementActivity::class.java).putExtra("type", 1)
        val activity = Robolectric.buildActivity(ManagementActivity::class.java, intent).setup().get()
        CommonUtils.queryJgxxList(activity.viewModel) {}
        waitUntil { activity.dataList_qczblx.isNotEmpty() && CommonUtils.dataList.isNotEmpty() }
        activity.findViewById<View>(R.id.iv_add).performClick()
        return activity.window.decorView
    }

    /** 添加人员 with its fields filled and its unit popup open. */
    private fun personForm(name: String, yddh: String, bgdh: String): AddPersonActivity {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val activity = Robolectric.buildActivity(AddPersonActivity::class.java).setup().get()
        waitUntil { activity.dataList.isNotEmpty() }
        activity.findViewById<EditText>(R.id.et_name).setText(name)
        activity.findViewById<EditText>(R.id.et_yddh).setText(yddh)
        activity.findViewById<EditText>(R.id.et_bgdh).setText(bgdh)
        activity.findViewById<View>(R.id.stv_dept).performClick()
        return activity
    }

    /** The row of the picker's tree that shows [text]. */
    private fun treeRow(tree: RecyclerView, text: String): View {
        tree.measure(1080, 1920)
        tree.layout(0, 0, 1080, 1920)
        return (0 until tree.childCount).map { tree.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.stv_equipment_item).text.toString() == text }
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
