package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** J25: the water-source list comes from the server by type; a new source needs its address and name; a saved source can be deleted again. */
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
    fun deletedSourceLeavesTheList() {
        val name = "测试消火栓 " + System.nanoTime()
        val detail = WaterSourceDetailViewModel()
        detail.saveCollectionInfo(SaveWaterSourceEntity(symc = name, sylx = "XHS", sydz = "测试地址"), "cf_tc_xhs")
        waitUntil { detail.saveInfo.value != null }
        assertTrue(detail.saveInfo.value!!.isSuccess)

        val list = WaterSourceListViewModel()
        list.getWaterSourceList(1, "XHS", name, "")
        waitUntil { list.listData.value != null }
        val saved = list.listData.value!!.data!!
        assertEquals(listOf(name), saved.map { it.symc })

        list.deleteInfo(saved[0].id)
        waitUntil { list.deleteResult.value != null }
        assertTrue(list.deleteResult.value!!.isSuccess)

        val again = WaterSourceListViewModel()
        again.getWaterSourceList(1, "XHS", name, "")
        waitUntil { again.listData.value != null }
        assertEquals(emptyList<String>(), again.listData.value!!.data!!.map { it.symc })
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
