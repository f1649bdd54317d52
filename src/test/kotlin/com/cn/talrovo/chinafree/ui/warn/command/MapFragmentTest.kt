package com.cn.talrovo.chinafree.ui.warn.command

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.Polyline
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.App
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.utils.MapUtils
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** 指挥 from an incident's details opens its map (列表/地图 reads 地图) centred on the incident at street zoom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp")
class MapFragmentTest {

    @Test
    fun theCommandMapOpensOnTheIncidentAtStreetZoom() {
        StubServer.startDefault()
        val login = LoginViewModel()
        login.login("admin", "123456")
        waitUntil { login.mUserEntity.value != null }

        val details = Robolectric.buildActivity(NewCaseDetailsActivity::class.java, Intent().putExtra("ids", "z1")).setup().get()
        waitUntil { details.viewModel.mCjXxData.value != null && details.viewModel.mCjXxDetailData.value != null }
        details.findViewById<View>(R.id.tv_command).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(details).nextStartedActivity }
            .first { it.component?.className == NewCommandActivity::class.java.name }
        val incident = intent.getParcelableExtra<LatLonPoint>("local")!!
        val command = Robolectric.buildActivity(NewCommandActivity::class.java, intent).setup().get()
        val change = command.findViewById<TextView>(R.id.tv_change)
        assertEquals("地图", change.text.toString())
        change.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val map = command.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first()
            .requireView().findViewById<MapView>(R.id.mapView).map
        waitUntil { map.cameraPosition.zoom == 15f }
        assertEquals(15f, map.cameraPosition.zoom)
        assertEquals(incident.latitude, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(incident.longitude, map.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun aPlotWithoutLineStyleIsDrawnAndSoAreThePlotsAfterIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity).apply { onCreate(null) }
        activity.setContentView(mapView)
        val plots = listOf(
            """{"bhdxlxdm":"100134","bhzbs":"[[104.08,30.65],[104.09,30.66]]","bhys":"{}"}""",
            """{"bhdxlxdm":"100140","bhzbs":"[104.08,30.65,100]","bhys":"{\"line_width\":\"4\",\"line_color\":\"#ff0000\",\"fill_color\":\"#33ff0000\"}"}"""
        ).map { Gson().fromJson(it, BiaohuiEntity::class.java) }
        val lines = mutableListOf<Polyline>()
        val circles = mutableListOf<Circle>()
        MapUtils.addBiaohuiOnMap(plots, mapView.map, mutableListOf(), mutableListOf(), circles, lines)
        assertEquals(1, lines.size)
        assertEquals(1, circles.size)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
