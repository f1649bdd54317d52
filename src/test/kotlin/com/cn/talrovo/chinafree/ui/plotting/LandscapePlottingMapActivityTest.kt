package com.cn.talrovo.chinafree.ui.plotting

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapFragment
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapViewModel
import com.cn.talrovo.chinafree.widget.LandscapePlottingZbsyPopupView
import com.google.gson.JsonParser
import com.vincent.abcl.library_core.http.LocalJsonServer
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
 * On an incident's landscape plotting screen a tool of 标绘 adds a plot at the map's centre; 力量部署 on that
 * plot sends an instruction to a unit of the incident's forces, an empty one is refused. A plot the server answers
 * with no record is reported failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp-land")
class LandscapePlottingMapActivityTest {

    @Test
    fun aToolAddsAPlotAndAnInstructionIsSentOnIt() {
        val server = StubServer.startDefault()
        LoginViewModel().run { login("admin", "123456"); waitUntil { mUserEntity.value != null } }
        val activity = Robolectric.buildActivity(LandscapePlottingMapActivity::class.java, Intent().putExtra("id", "z1")).setup().get()
        val map = activity.supportFragmentManager.fragments.filterIsInstance<LandscapePlottingMapFragment>().single()
        waitUntil { map.mvm.mCjXxData.value != null && map.mvm.mBhListData.value != null && map.mvm.mBhZzllData.value != null }
        assertEquals("锦江区春熙路1号", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        // 标绘 → 交通管制, placed at the map's centre
        tap("标绘")
        tap("交通管制")
        tap("确定")
        waitUntil { map.mvm.mBhListData.value!!.any { it.mc == "交通管制" } }
        val plot = map.mvm.mBhListData.value!!.single { it.mc == "交通管制" }

        // the plot tapped on the map (its icon stands on the centre), 力量部署 to 锦江区大队特勤站
        val mapView = activity.findViewById<View>(R.id.mapView)
        val at = IntArray(2).also { mapView.getLocationInWindow(it) }
        val x = at[0] + mapView.width / 2f
        val y = at[1] + mapView.height / 2f - 8
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        tap("力量部署")
        waitUntil { shown("锦江区大队特勤站") != null }
        generateSequence(shown("锦江区大队特勤站")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.cb_select_tree) }.performClick()
        tap("确定")
        waitUntil { shown("ZL-0001") != null }

        // an empty instruction is refused, a written one goes to the unit on that plot
        tap("发布")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        (views().last { it.id == R.id.et_content } as TextView).text = "封控春熙路北口"
        tap("发布")
        waitUntil { "封控春熙路北口" in server.rows("bhzl") }
        val sent = JsonParser.parseString(server.rows("bhzl")).asJsonArray.single().asJsonObject
        assertEquals(plot.id, sent.get("bhid").asString)
        assertEquals("z1", sent.get("zqid").asString)
        assertEquals("510101", sent.get("jsdwid").asString)
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nearbyWaterOpensWithAllFourWaterLayersTicked() {
        StubServer.startDefault()
        LoginViewModel().run { login("admin", "123456"); waitUntil { mUserEntity.value != null } }
        val activity = Robolectric.buildActivity(LandscapePlottingMapActivity::class.java, Intent().putExtra("id", "z1")).setup().get()
        val map = activity.supportFragmentManager.fragments.filterIsInstance<LandscapePlottingMapFragment>().single()
        waitUntil { map.mvm.mCjXxData.value != null }

        activity.findViewById<View>(R.id.rll_zbsy).performClick()
        idle()
        // the popup's layer list (rows past its height have no views yet)
        val layers = (views().last { it.id == R.id.rv_list && it.isShown } as RecyclerView).adapter as BaseQuickAdapter<*, *>
        val rows = layers.data.map { it as LandscapePlottingZbsyPopupView.LayerData }
        assertEquals(listOf("消火栓", "消防水鹤", "消防水池", "消防码头"), rows.map { it.name })
        assertEquals(listOf(true, true, true, true), rows.map { it.isCheck })
        assertEquals(true, (views().last { it.id == R.id.stv_item && it.isShown } as SuperTextView).cbisChecked)
        // submitted as they stand, the popup closes
        tap("提交")
        assertEquals(false, views().any { it.id == R.id.stv_item && it.isShown })
    }

    @Test
    fun aPlotTheServerKeepsNothingOfIsNotReportedDone() {
        // the node server at its address answers the add (sent through its P2S gateway) with no record
        StubServer.startDefault().stop()
        LocalJsonServer(mapOf("" to """{"code":200,"msg":"ok","data":null}"""), StubServer.DEFAULT_PORT).use { server ->
            val vm = LandscapePlottingMapViewModel()
            vm.addBhData(null, "z1", mutableListOf(LatLng(30.6574, 104.0657)), 5, null, null)
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("标绘失败", ShadowToast.getTextOfLatestToast())
            assertEquals(null, vm.bhztLiveData.value)
            assertEquals(1, server.bodies.count { "zzbh_AddBh" in it })
        }
    }

    /** A finger on the text: the nearest view from it up that takes a click, in the topmost window showing it. */
    private fun tap(text: String) {
        var v: View = shown(text) ?: error("no view showing '$text'")
        while (!v.hasOnClickListeners() && !v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun shown(text: String): View? =
        views().lastOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    /** The views of every window, bottom to top (the screen, its popups). */
    private fun views(): List<View> = WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
