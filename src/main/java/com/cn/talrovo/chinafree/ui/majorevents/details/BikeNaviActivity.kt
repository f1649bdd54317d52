package com.cn.talrovo.chinafree.ui.majorevents.details

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.HdListData
import com.vincent.abcl.library_map.utils.Converter

/**
 * In-app navigation view: the event's position (extra "data", a HdListData) on the map together
 * with the user's own location.
 */
class BikeNaviActivity : CoreBaseActivity() {

    private var mapView: MapView? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_bike_navi

    override fun initView() {
        mapView = findViewById(R.id.mapView)
        mapView?.onCreate(null)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val item = intent.getSerializableExtra("data") as? HdListData
        findViewById<TextView>(R.id.tv_title).text = item?.mc ?: "导航"
        val map = mapView?.map ?: return
        map.myLocationStyle = MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        map.isMyLocationEnabled = true
        // Stored coordinates are WGS-84 (gis_x longitude, gis_y latitude).
        val lat = item?.gis_y?.toDoubleOrNull() ?: return
        val lng = item.gis_x?.toDoubleOrNull() ?: return
        val point = Converter.toGCJ02Point(lat, lng)
        val latLng = LatLng(point.latitude, point.longitude)
        map.addMarker(MarkerOptions().position(latLng).title(item.mc ?: "").snippet(item.dz ?: ""))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }
}
