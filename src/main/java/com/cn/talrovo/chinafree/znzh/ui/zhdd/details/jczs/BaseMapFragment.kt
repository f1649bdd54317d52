/*
 * Abstract base fragment that hosts the MapView with id mapView. initView creates that view and
 * gets its AMap. It also hides the zoom and location buttons, styles and turns on the location dot
 * with a 30-second interval, shows traffic, and registers itself for location and polyline
 * callbacks. Each location callback stores the latest fix in currentPosition, which toMyLocation
 * reads later. The first fix also centers the camera once, guarded by isFirst. The lifecycle
 * overrides pass resume, pause, save and destroy on to the MapView, so a subclass layout must
 * contain that view.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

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
import com.cn.talrovo.chinafree.znzh.R
import com.vincent.abcl.library_core.base.CoreBaseFragment

abstract class BaseMapFragment :  CoreBaseFragment(),AMap.OnMyLocationChangeListener, AMap.OnPolylineClickListener {

    /**
     * Null until initView runs; the !! uses in onMyLocationChange and the zoom helpers assume
     * initView has already been called.
     */
    internal var aMap: AMap? = null
    /**
     * Latest fix from onMyLocationChange; it stays null until the first non-null location arrives,
     * and while null, toMyLocation does nothing.
     */
    internal var currentPosition: Location? = null
    internal lateinit var mAMapNavi: AMapNavi
    internal lateinit var mUiSettings: UiSettings//定义一个UiSettings对象
    /**
     * Cleared after the first camera move, so later fixes only update currentPosition and do not
     * recenter the map.
     */
    internal var isFirst=true


    /*地图设置*/

    override fun onMyLocationChange(location: Location?) {
        // A null location is ignored, leaving currentPosition and isFirst unchanged.
        location?.let {
            currentPosition = it
            if(isFirst){
                val mCameraPosition = CameraPosition(
                    LatLng(it.latitude,it.longitude), //中心点坐标
                    15f,  //缩放级别
                    0f,  //俯仰角0°~45°（垂直与地图时为0）
                    0f //偏航角 0~360° (正北方为0)
                )
                //以及中心点方向缩放级别倾斜角偏航角 更改地图状态
                var mCameraUpdate = CameraUpdateFactory.newCameraPosition(mCameraPosition)
                aMap!!.animateCamera(mCameraUpdate)
                isFirst=false
            }

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The MapView must get onCreate with the saved state before its map is read on the next
        // lines.
        requireView().findViewById<MapView>( R.id.mapView).onCreate(savedInstanceState)
        //初始化地图控制器对象
        aMap = requireView().findViewById<MapView>( R.id.mapView).map
        mUiSettings = requireView().findViewById<MapView>( R.id.mapView).map.getUiSettings()
        mUiSettings!!.setZoomControlsEnabled(false)
        mUiSettings!!.isMyLocationButtonEnabled = false//设置默认定位按钮是否显示，非必需设置。
        mUiSettings!!.setLogoPosition(1)
        //初始化定位蓝点样式类

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(5)
        myLocationStyle.strokeColor(resources.getColor(R.color.main_color)) // 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(resources.getColor(R.color.fillColor))// 设置圆形的填充颜色。

        //定位蓝点图标设置

        val drawable = BitmapFactory.decodeResource(resources, R.mipmap.navi_map_gps_locked)

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(drawable))


        //设置定位蓝点的Style定位间隔（单位毫秒）。
        myLocationStyle.interval(30 * 1000)
        //设置定位蓝点的Style
        aMap?.setMyLocationStyle(myLocationStyle)

        //设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，
        //但是会持续回调位置信息。必须要在地图设置定位属性之后才生效，也就是在setMyLocationStyle方法之后调用，否则不生效，
        // 并且此方法也用于控制小蓝点是否可见，例如在开发者想实现类似于高德导航未出发前的效果，在导航页面又能看到定位蓝点的效果，
        // 也能通过此接口设置，而不用频繁的add、remove marker
        aMap?.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        //显示实时交通状况
        aMap?.setTrafficEnabled(true)
        //地图监听

        aMap?.setOnMyLocationChangeListener(this)

        //初始化一次导航对象
        mAMapNavi = AMapNavi.getInstance(requireContext().applicationContext)

        //规划线路设置
        aMap?.setOnPolylineClickListener(this)



    }
    override fun onPolylineClick(polyline : Polyline?) {

    }


    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.mapView).onResume()

    }


    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>( R.id.mapView).onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        requireView().findViewById<MapView>( R.id.mapView).onSaveInstanceState(outState)

    }

    /**
     * Releases the map while the fragment's view can still be looked up, before the superclass
     * tears the view down.
     */
    override fun onDestroyView() {
        //释放地图资源
        view?.findViewById<MapView>( R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放地图资源
        view?.findViewById<MapView>( R.id.mapView)?.onDestroy()

    }

    /*到达位置*/
     fun toMyLocation() {
        // Unlike the first-fix centering at zoom 15, this adds one to the current zoom with no
        // upper bound and resets tilt and bearing to 0.
        if(currentPosition!=null){
            var zoom = aMap!!.cameraPosition.zoom
            zoom++
            val mCameraPosition = CameraPosition(
                LatLng(currentPosition!!.latitude,currentPosition!!.longitude), //中心点坐标
                zoom,  //缩放级别
                0f,  //俯仰角0°~45°（垂直与地图时为0）
                0f //偏航角 0~360° (正北方为0)
            )

            //以及中心点方向缩放级别倾斜角偏航角 更改地图状态
            var mCameraUpdate = CameraUpdateFactory.newCameraPosition(mCameraPosition)
            aMap!!.animateCamera(mCameraUpdate)

        }
    }

    /*地图缩放控制*/

    /*放大操作*/
    fun zoomOut() {
        // Raises the zoom by one level and only animates if the result is at most 19: 18 becomes
        // 19 and animates, while 18.5 becomes 19.5 and is skipped.
        var zoom = aMap!!.cameraPosition.zoom
        zoom++
        if(zoom<=19){
            val mCameraUpdate= CameraUpdateFactory.zoomTo(zoom)
            aMap!!.animateCamera(mCameraUpdate)
        }


    }

    /*减少操作*/
    fun zoomIn() {
        // Lowers the zoom by one level and only animates if the result is at least 3: from 4 it
        // animates to 3, while from 3.5 it computes 2.5 and does nothing.
        var zoom=aMap!!.cameraPosition.zoom
        zoom--
        if(zoom>=3){
            val mCameraUpdate = CameraUpdateFactory.zoomTo(zoom)
            aMap!!.animateCamera(mCameraUpdate)
        }

    }


}
