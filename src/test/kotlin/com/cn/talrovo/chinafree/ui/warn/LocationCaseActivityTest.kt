package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.HostDevice
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.vincent.abcl.library_map.location.MyMapView
import com.aries.ui.view.title.TitleBarView
import com.vincent.abcl.library_map.utils.Converter
import org.json.JSONArray
import org.junit.Assert.assertEquals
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

/** From the details' 警情位置 a place is searched, picked on the map and stored as the incident's location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LocationCaseActivityTest {

    @Test
    fun thePickedPlaceIsStoredAsTheIncidentsLocation() {
        val server = StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val screen = Robolectric.buildActivity(
            NewCaseDetailsV2Activity::class.java, Intent().putExtra("ids", "z1").putExtra("index", 0)
        ).setup()
        val details = screen.get()
        waitUntil { details.viewModel.mCjXxDetailData.value != null }
        details.findViewById<View>(R.id.tvFeedback).performClick()
        tap(details, "警情位置")
        val intent = generateSequence { shadowOf(details).nextStartedActivity }
            .first { it.component?.className == LocationCaseActivity::class.java.name }
        val picker = Robolectric.buildActivity(LocationCaseActivity::class.java, intent).setup().get()

        // nothing picked yet: confirming asks to give up
        tap(picker, "确定")
        assertTrue(views(picker.window.decorView).any { it is TextView && it.text == "您还未选取位置，是否确认放弃选择" })
        tap(picker, "否")

        // the map opens on the incident: the engine reports the camera and the search service names the
        // address under it
        val title = picker.findViewById<TitleBarView>(R.id.titleBar_headFastLib)
        val address = { views(title).filterIsInstance<TextView>().map { it.text.toString() } }
        waitUntil { address().any { it.startsWith("四川省成都市") } }
        assertTrue(address().toString(), address().any { it.startsWith("四川省成都市") })

        // a place searched by keyword and picked from the list (where the incident stands, so that
        // the other tests' distances stay as seeded)
        tap(picker, "搜索地址")
        picker.window.decorView.findViewById<TextView>(R.id.ret_search).text = "春熙路"
        picker.window.decorView.findViewById<View>(R.id.iv_search).performClick()
        waitUntil { views(picker.window.decorView).any { it is TextView && it.text == "春熙路商业广场" } }
        tap(picker, "春熙路1号")
        val picked = picker.findViewById<MyMapView>(R.id.map_view).map!!.cameraPosition.target
        waitUntil { "四川省成都市锦江区春熙路1号" in address() }
        tap(picker, "确定")
        tap(picker, "是")
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())

        // stored in WGS-84, with the address
        val row = JSONArray(server.rows("jqxx")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.single { it.getString("id") == "z1" }
        val wgs = Converter.toWGS84Point(picked.latitude, picked.longitude)
        assertEquals(wgs.latitude, row.getString("gis_y").toDouble(), 1e-6)
        assertEquals(wgs.longitude, row.getString("gis_x").toDouble(), 1e-6)
        assertEquals("四川省成都市锦江区春熙路1号", row.getString("bz"))
        // the details reload and show it as the incident's location
        val shown = { details.findViewById<TextView>(R.id.tv_address).text.toString() }
        waitUntil { shown() == "四川省成都市锦江区春熙路1号" }
        assertEquals("四川省成都市锦江区春熙路1号", shown())
        // closed, so that the reload's later answers lay out no list after the test
        screen.pause().stop().destroy()
    }

    @Test
    fun itStaysOnTheIncidentWhenTheUsersFixComes() {
        StubServer.startDefault()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }
        val details = Robolectric.buildActivity(
            NewCaseDetailsV2Activity::class.java, Intent().putExtra("ids", "z1").putExtra("index", 0)
        ).setup().get()
        waitUntil { details.viewModel.mCjXxDetailData.value != null }
        details.findViewById<View>(R.id.tvFeedback).performClick()
        tap(details, "警情位置")
        val intent = generateSequence { shadowOf(details).nextStartedActivity }
            .first { it.component?.className == LocationCaseActivity::class.java.name }
        val map = Robolectric.buildActivity(LocationCaseActivity::class.java, intent).setup().get()
            .findViewById<MyMapView>(R.id.map_view).map!!

        // the device, elsewhere in Chengdu, reports its fix: the map shows it and stays on the incident
        waitUntil { HostDevice.gpsFix(30.6574, 104.0657); map.myLocation != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(map.myLocation != null)
        assertEquals(intent.getParcelableExtra<LatLng>("point"), map.cameraPosition.target)
    }

    /** Clicks what a finger on the visible text would: its nearest clickable ancestor. */
    private fun tap(activity: android.app.Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        var v: View? = views(activity.window.decorView).lastOrNull { it is TextView && it.text.toString() == text && it.isShown }
            ?: error("no '$text' on screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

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
