package com.vincent.abcl.library_map.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.help.Tip
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.location.MyMapView
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 地图: shows a destination and offers navigation to it.
 * Extras: "latitude"/"longitude" (GCJ-02) or "gis_x"/"gis_y" (WGS-84 text), "sfdz" or "addr"
 * (the destination's name); "isDirectNavigation" starts navigation at once.
 * Without a destination it shows the user's location; a [Tip] posted on RxBus while it is open
 * (name, GCJ-02 point) becomes the destination.
 */
class MapActivity : CoreBaseActivity() {

    private lateinit var mapView: MyMapView
    var destination: LatLng? = null
        private set
    var destinationName: String = "目的地址"
        private set

    override fun initContentView(savedInstanceState: Bundle?): Int = 0

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        destination = readDestination(intent)
        destinationName = intent.getStringExtra("sfdz") ?: intent.getStringExtra("addr")
                ?: intent.getStringExtra("address") ?: "目的地址"

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            text = "< 地图"
            textSize = 18f
            setPadding(32, 32, 32, 32)
            setOnClickListener { finish() }
        })
        mapView = MyMapView(this)
        root.addView(mapView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bottom = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(32, 24, 32, 24)
        }
        val nameView = TextView(this).apply { text = destinationName }
        bottom.addView(nameView,
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bottom.addView(TextView(this).apply {
            text = "导航"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#2E7CF6"))
            setPadding(40, 16, 40, 16)
            setOnClickListener { navigate() }
        })
        root.addView(bottom)
        setContentView(root)

        mapView.initMap(savedInstanceState, lifecycle)
        val point = destination
        if (point == null) {
            mapView.openLocation(true).moveCamera()
        } else {
            mapView.addMarkersToMap(point).moveCamera(point)
        }
        if (intent.getBooleanExtra("isDirectNavigation", false)) navigate()
        // Screens that open this one bare post their place (name, GCJ-02 point) as a Tip just after.
        addDispose(RxBus.toObservable(Tip::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tip ->
                val p = tip.point ?: return@subscribe
                destination = LatLng(p.latitude, p.longitude)
                destinationName = tip.name ?: destinationName
                nameView.text = destinationName
                mapView.addMarkersToMap(destination).moveCamera(destination)
            })
    }

    private fun readDestination(intent: Intent): LatLng? {
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lng = intent.getDoubleExtra("longitude", 0.0)
        if (lat != 0.0 && lng != 0.0) return LatLng(lat, lng)
        val x = intent.getStringExtra("gis_x")?.toDoubleOrNull() ?: return null
        val y = intent.getStringExtra("gis_y")?.toDoubleOrNull() ?: return null
        return Converter.toGCJ02Point_latlon(y, x)
    }

    /** Route planning in the AMap app. */
    private fun navigate() {
        val point = destination ?: run {
            EasyToast.DEFAULT.show("无有效经纬度数据")
            return
        }
        if (!Utils.isAvilible(this, "com.autonavi.minimap")) {
            EasyToast.DEFAULT.show("请先安装高德地图")
            return
        }
        val uri = Uri.parse("amapuri://route/plan/?dlat=${point.latitude}&dlon=${point.longitude}" +
                "&dname=${Uri.encode(destinationName)}&dev=0&t=0")
        startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.autonavi.minimap"))
    }
}
