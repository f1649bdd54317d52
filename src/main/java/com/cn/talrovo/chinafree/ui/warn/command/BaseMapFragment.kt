/*
 * Base for map screens. It sets up an AMap view with live traffic, a custom my-location marker and
 * no zoom or location buttons, and forwards the fragment's lifecycle calls to the MapView.
 * Location fixes arrive in onMyLocationChange, which keeps the latest fix and centers the camera
 * only on the first one. toMyLocation, zoomOut and zoomIn move the camera relative to its current
 * zoom. initView must run before any of these, since they dereference aMap with !!.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.navi.AMapNavi
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseFragment

abstract class BaseMapFragment : CoreBaseFragment(), AMap.OnMyLocationChangeListener, AMap.OnPolylineClickListener {
    internal var aMap: AMap? = null
    internal var currentPosition: Location? = null
    internal lateinit var mAMapNavi: AMapNavi
    internal lateinit var mUiSettings: UiSettings
    /**
     * Cleared after the first fix so later fixes do not pull the camera back. A subclass can set
     * it to true to recenter on the next fix.
     */
    internal var isFirst: Boolean = true

    override fun onMyLocationChange(location: Location?) {
        location?.run {
            currentPosition = location
            if (isFirst) {
                val cameraPosition = CameraPosition(
                    LatLng(location.latitude, location.longitude),
                    15f, 0f, 0f
                )
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                aMap!!.animateCamera(cameraUpdate)
                isFirst = false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The MapView receives the saved state before its map is read. onSaveInstanceState below
        // writes into that same bundle.
        requireView().findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        aMap = requireView().findViewById<MapView>(R.id.mapView).map // 初始化地图控制器对象
        mUiSettings = requireView().findViewById<MapView>(R.id.mapView).map.uiSettings //实例化UiSettings类对象
        mUiSettings.isZoomControlsEnabled = false
        mUiSettings.isMyLocationButtonEnabled = false // 设置默认定位按钮是否显示，非必需设置。
        mUiSettings.logoPosition = 1

        val myLocationStyle = MyLocationStyle() // 初始化定位蓝点样式类
        myLocationStyle.myLocationType(5)
        myLocationStyle.strokeColor(resources.getColor(R.color.main_color))
        myLocationStyle.radiusFillColor(resources.getColor(R.color.fillColor))
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.navi_map_gps_locked)))
        // 1000 * 30 = 30000 ms, so a location update is requested every 30 seconds.
        myLocationStyle.interval(1000 * 30)

        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap?.isTrafficEnabled = true // 显示实时交通状况
        aMap?.setOnMyLocationChangeListener(this)
        mAMapNavi = AMapNavi.getInstance(requireContext().applicationContext)
        aMap?.setOnPolylineClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.mapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.mapView).onPause()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // view? covers state saves that happen while no view exists; in that case nothing is
        // forwarded.
        view?.findViewById<MapView>(R.id.mapView)?.onSaveInstanceState(outState)
    }

    /**
     * Empty here. Subclasses can override it, because this fragment registers itself as the
     * polyline click listener.
     */
    override fun onPolylineClick(polyline: Polyline?) {

    }

    override fun onDestroyView() {
        // Forwarded before super, while the view can still be found.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
    }

    /**
     * 高德地图功能
     */

    /**
     * 回到当前位置
     */
    fun toMyLocation() {
        // Does nothing until a first fix arrives. Each call also raises the zoom by one with no
        // upper limit, so 15 becomes 16.
        currentPosition?.run {
            var zoom = aMap!!.cameraPosition.zoom
            zoom++
            val cameraPosition =
                CameraPosition(LatLng(latitude, longitude), zoom, 0f, 0f)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            aMap!!.animateCamera(cameraUpdate)
        }
    }

    /**
     * 放大地图
     */
    fun zoomOut() {
        // Applies only if the new zoom stays at or below 19. From 18.5 the target of 19.5 is
        // skipped, so the map stays at 18.5.
        var zoom = aMap!!.cameraPosition.zoom
        zoom++
        if (zoom <= 19) {
            val zoomTo = CameraUpdateFactory.zoomTo(zoom)
            aMap!!.animateCamera(zoomTo)
        }
    }

    /**
     * 缩小地图
     */
    fun zoomIn() {
        // Applies only if the new zoom stays at 3 or more. From 3.5 the target of 2.5 is skipped.
        var zoom = aMap!!.cameraPosition.zoom
        zoom--
        if (zoom >= 3) {
            val zoomTo = CameraUpdateFactory.zoomTo(zoom)
            aMap!!.animateCamera(zoomTo)
        }
    }
}
