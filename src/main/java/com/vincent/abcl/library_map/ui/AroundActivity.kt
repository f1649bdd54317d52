package com.vincent.abcl.library_map.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.amap.api.maps.model.LatLng
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.library_map.location.MyMapView
import com.vincent.abcl.library_map.model.AroundViewModel
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.widget.AroundResourcePopupView
import com.vincent.abcl.library_map.widget.ScreenPopupView

/**
 * 周边查询: the resources (water sources, units, …) within a radius of a point, on the map and
 * as a list; "筛选" changes keyword, radius and resource types.
 */
class AroundActivity : CoreBaseActivity() {

    companion object {
        /**
         * [lng]/[lat]: the centre on the map (GCJ-02); [queryLng]/[queryLat]: the same point as
         * stored (WGS-84), sent to the server (converted from the centre when not given).
         */
        @JvmStatic
        @JvmOverloads
        fun startAroundActivity(
            activity: Activity, lng: Double, lat: Double,
            queryLng: Double? = null, queryLat: Double? = null
        ) {
            val intent = Intent(activity, AroundActivity::class.java)
                .putExtra("lng", lng).putExtra("lat", lat)
            if (queryLng != null && queryLat != null) {
                intent.putExtra("x", queryLng).putExtra("y", queryLat)
            }
            activity.startActivity(intent)
        }
    }

    val viewModel by viewModels<AroundViewModel>()
    private lateinit var mapView: MyMapView
    private lateinit var summary: TextView
    var keyWords = ""
        private set
    var radius = "1000"
        private set
    var types: IntArray = IntArray(mapLayerName.size - 1) { it + 1 }
        private set
    /** Every resource of the last answer. */
    val aroundResources = ArrayList<AroundBean>()

    override fun initContentView(savedInstanceState: Bundle?): Int = 0

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lng = intent.getDoubleExtra("lng", 0.0)
        val lat = intent.getDoubleExtra("lat", 0.0)
        val wgs = Converter.toWGS84Point(lat, lng)
        val x = if (intent.hasExtra("x")) intent.getDoubleExtra("x", 0.0) else wgs.longitude
        val y = if (intent.hasExtra("y")) intent.getDoubleExtra("y", 0.0) else wgs.latitude

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        bar.addView(TextView(this).apply {
            text = "< 周边查询"
            textSize = 18f
            setPadding(32, 32, 32, 32)
            setOnClickListener { finish() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(TextView(this).apply {
            text = "筛选"
            setPadding(32, 32, 32, 32)
            setOnClickListener { showScreen(x, y) }
        })
        bar.addView(TextView(this).apply {
            text = "列表"
            setPadding(32, 32, 32, 32)
            setOnClickListener {
                val popup = AroundResourcePopupView(this@AroundActivity, aroundResources)
                popup.callback = { mapView.moveCamera(point(aroundResources[it])) }
                XPopup.Builder(this@AroundActivity).asCustom(popup).show()
            }
        })
        root.addView(bar)
        summary = TextView(this).apply { setPadding(32, 8, 32, 8) }
        root.addView(summary)
        mapView = MyMapView(this)
        root.addView(mapView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        mapView.initMap(savedInstanceState, lifecycle)
        val centre = LatLng(lat, lng)
        mapView.addMarkersToMap(centre).moveCamera(centre)

        viewModel.mAroundResult.observe(this) { groups ->
            aroundResources.clear()
            groups?.forEach { group -> group.list?.let { aroundResources.addAll(it) } }
            summary.text = "${radius}米内共${aroundResources.size}个资源"
            mapView.map?.clear()
            mapView.addMarkersToMap(centre)
            aroundResources.forEach { mapView.addMarkersToMap(point(it)) }
        }
        query(x, y)
    }

    /** A resource's place on the map (GCJ-02), or null without valid coordinates. */
    private fun point(bean: AroundBean): LatLng? {
        val gx = bean.gis_x?.toDoubleOrNull() ?: return null
        val gy = bean.gis_y?.toDoubleOrNull() ?: return null
        return Converter.toGCJ02Point_latlon(gy, gx)
    }

    private fun showScreen(x: Double, y: Double) {
        val popup = ScreenPopupView(this, keyWords, radius, types)
        popup.callback = { k, r, t ->
            keyWords = k
            radius = r
            types = t
            query(x, y)
        }
        XPopup.Builder(this).asCustom(popup).show()
    }

    private fun query(x: Double, y: Double) {
        viewModel.queryAroundSelect(radius, types, x.toString(), y.toString(), keyWords)
    }
}
