package com.cn.talrovo.chinafree.ui.plotting

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.HostDevice
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.ui.warn.command.PlottingMapFragment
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
import stubserver.StubServer
import java.time.Duration

/** From the details' 标绘 the plotting map opens; a tool picked on its strip and submitted is added, its 标绘记录 lists the incident's plotted items and 删除 on a row deletes one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp")
class PlottingActivityTest {

    @Test
    fun theHistoryListsThePlottedItemsAndDeletesOne() {
        val server = StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        HostDevice.gpsFix(30.6574, 104.0657)
        val details = Robolectric.buildActivity(NewCaseDetailsActivity::class.java, Intent().putExtra("ids", "z1")).setup().get()
        waitUntil { details.viewModel.mCjXxData.value != null }
        details.findViewById<View>(R.id.tv_plot).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(details).nextStartedActivity }
            .first { it.component?.className == PlottingActivity::class.java.name }
        val plotting = Robolectric.buildActivity(PlottingActivity::class.java, intent).setup().get()
        val map = plotting.supportFragmentManager.fragments.filterIsInstance<PlottingMapFragment>().single()
        waitUntil { map.viewModel.mBiaohuiListData.value != null && map.viewModel.cdllNoRecordListData.value != null }

        val before = history(plotting)
        assertTrue(before.toString(), "受灾点" in before)

        // 交通管制 tapped on the tool strip (after the vehicles not yet plotted, 标点 brings it in), then its marker
        // placed with the overlay's submit
        close(plotting)
        plotting.findViewById<View>(R.id.rtv_bd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tool = views(plotting.window.decorView).single { it.id == R.id.cv_root && it.isShown &&
            it.findViewById<TextView>(R.id.tv_content).text == "交通管制" }
        val at = IntArray(2).also { tool.getLocationInWindow(it) }
        val x = at[0] + tool.width / 2f
        val y = at[1] + tool.height / 2f
        plotting.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        plotting.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        views(plotting.window.decorView).single { it is DotPlotGroup && it.isShown }
            .findViewById<View>(R.id.rtv_submit).performClick()
        waitUntil { map.viewModel.mBiaohuiListData.value!!.any { it.mc == "交通管制" } }
        assertEquals((before + "交通管制").sorted(), history(plotting))

        // 删除 on its row
        rows(plotting).single { it.leftString == "交通管制" }.rightTextView.performClick()
        waitUntil { map.viewModel.mBiaohuiListData.value!!.none { it.mc == "交通管制" } }
        assertFalse(server.rows("bh").contains("交通管制"))
        assertEquals(before, history(plotting))
    }

    @Test
    fun aTurnedScreenKeepsOneMap() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val plotting = Robolectric.buildActivity(PlottingActivity::class.java, Intent().putExtra("id", "z1")).setup()

        // the screen turned: the restored map is the only one
        plotting.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, plotting.get().supportFragmentManager.fragments.filterIsInstance<PlottingMapFragment>().size)
    }

    /** Taps 标绘记录 and reads the names of the popup's rows. */
    private fun history(plotting: PlottingActivity): List<String> {
        close(plotting)
        plotting.findViewById<View>(R.id.tv_history).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return rows(plotting).map { it.leftString }.sorted()
    }

    /** Closes the history popup if it is open. */
    private fun close(plotting: PlottingActivity) {
        views(plotting.window.decorView).filter { it.id == R.id.iv_close && it.isShown }.forEach { it.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun rows(plotting: PlottingActivity): List<SuperTextView> =
        views(plotting.window.decorView).filter { it.id == R.id.stv_plot && it.isShown }.map { it as SuperTextView }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
