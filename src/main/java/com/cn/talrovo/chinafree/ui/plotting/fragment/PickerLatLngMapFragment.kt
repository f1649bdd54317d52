/*
 * A map screen for picking a coordinate on an AMap view. Each time the camera stops, its target is
 * reverse-geocoded and the address and coordinates are shown in editable fields. Fragment
 * arguments set the first camera position; without them a fixed default point is shown until the
 * first valid location fix moves the camera. Typed coordinates are range-checked, converted to
 * GCJ02 when WGS84 is selected, and the camera is moved there. Confirm converts the last camera
 * target to WGS84, rounds it to six decimals, posts it on RxBus and finishes the activity.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment

import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentPickerLatLngMapBinding
import com.cn.talrovo.chinafree.event.PickerLatLngEvent
import com.cn.talrovo.chinafree.utils.ConvertUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils

/**
 * Describe 获取位置的Fragment-高德
 */
class PickerLatLngMapFragment : CoreBaseFragment(), GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Null until onViewCreated binds the view, so every view access goes through safe calls.
     */
    private var mVB: FragmentPickerLatLngMapBinding? = null
    private var intentFlag = 0
    /**
     * While true, the first location fix with non-zero latitude and longitude moves the camera. It
     * is cleared after that fix, or in initView when the arguments supplied a coordinate.
     */
    private var isMyLocationFirst = true
    /**
     * Starts from the arguments and is overwritten by each successful reverse geocode; this value
     * is posted on confirm.
     */
    private var currentAddress = ""

    //捕获的点
    private var currentCameraLatLng: LatLng? = null
    /**
     * The point the camera was last sent to by code (arguments, location fix, typed input or
     * default). Panning by hand does not change it; that goes to currentCameraLatLng.
     */
    internal var currentLatLng: LatLng? = null
    //gps的定位点
    private var myLocation: Location? = null

    private var currentMarker: Marker? = null

    /**
     * Assigned in initMap; later code dereferences it with !!, so initMap must run before any
     * camera call.
     */
    internal var aMap: AMap? = null
    private lateinit var mUiSettings: UiSettings// 定义一个UiSettings对象
    /**
     * Assigned in initView after initMap; searchAroundByLatLon throws if called before that.
     */
    private lateinit var geocoderSearch: GeocodeSearch
    /**
     * 0-WGS84
     * 1-GCJO2
     * ....
     */
    internal var coordType: Int = 0
    /**
     * Indexed by coordType from the bottom list, so the order must match converterCoord: index 0
     * converts, any other index passes the point through unchanged.
     */
    internal var coordTypeName = arrayOf("WGS84(国际通用)", "GCJO2(高德)")
    private lateinit var coordinateConverter: CoordinateConverter

    /**
     * Binds the view and forwards the saved state to MapView.onCreate before the base class runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentPickerLatLngMapBinding.bind(view)
        mVB?.mapView?.onCreate(savedInstanceState)// 此方法必须重写
        super.onViewCreated(view, savedInstanceState)
    }


    override fun initParam() {
        super.initParam()
        intentFlag = arguments?.getInt("intentFlag") ?: 0
        currentAddress = arguments?.getString("address") ?: ""
        val currentLatitude = arguments?.getDouble("latitude") ?: 0.00000
        val currentLongitude = arguments?.getDouble("longitude") ?: 0.00000
        // Only strictly positive values count as a supplied coordinate. The 0.0 defaults from
        // newInstance, or a point like (0.0, 104.0), leave currentLatLng null, so the default or
        // location-fix path is used.
        if (currentLatitude > 0.00000 && currentLongitude > 0.00000) {
            currentLatLng = LatLng(currentLatitude, currentLongitude)
        }
    }

    override fun initView() {
        mVB?.apply {
            initMap()
            geocoderSearch = GeocodeSearch(requireActivity())
            geocoderSearch.setOnGeocodeSearchListener(this@PickerLatLngMapFragment)
            ///////////////////////////////////////////////////////////////////////////
            //回到当前位置
            ///////////////////////////////////////////////////////////////////////////
            rllMyLocation.setOnClickListener {
                currentMarker?.remove()
                // Does nothing until at least one location fix has been stored.
                myLocation?.let {
                    currentLatLng = LatLng(it.latitude, it.longitude)
                    // Each tap zooms in one more level, for example 17 to 18.
                    val cu = CameraUpdateFactory
                            .newCameraPosition(
                                    CameraPosition(
                                            currentLatLng,
                                            (aMap!!.cameraPosition.zoom + 1), 0f, 0f
                                    )
                            )
                    aMap!!.animateCamera(cu)
                }
            }
            ///////////////////////////////////////////////////////////////////////////
            //调整坐标系
            ///////////////////////////////////////////////////////////////////////////
            tvCoordType.text = coordTypeName[coordType]
            // Changing the system affects only later displayed coordinates and how typed input is
            // read; the fields already shown are not converted again.
            rllZbly.setOnClickListener {
                XPopup.Builder(requireContext())
                        .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                        .asBottomList("请选择坐标系", coordTypeName) { position, text ->
                            coordType = position
                            mVB?.tvCoordType?.text = text
                        }
                        .show()
            }
            ///////////////////////////////////////////////////////////////////////////
            //输入经纬度确定位置
            ///////////////////////////////////////////////////////////////////////////
            rtvLocation.setOnClickListener {
                // A parse failure leaves 0.0, which fails the range check below and shows the
                // toast.
                var currentLat = 0.00
                var currentLng: kotlin.Double = 0.00
                try {
                    currentLat = etLatitude.text.toString().toDouble()
                } catch (ex: Exception) {
                }
                try {
                    currentLng = etLongitude.text.toString().toDouble()
                } catch (ex: Exception) {
                }
                // Bounds are exclusive: (30.57, 104.07) passes, while (54.0, 104.0) or an empty
                // field is rejected.
                if (currentLat > 3 && currentLat < 54
                        && currentLng > 73 && currentLng < 136) {
                    currentLatLng = LatLng(currentLat, currentLng)
                    // Under type 0 the typed point is treated as WGS84 and converted to the map's
                    // GCJ02; any other type is used as typed.
                    if (coordType == 0) {
                        //输入的WGS84坐标转换为GCJ02
                        currentLatLng = Converter.toGCJ02Point_latlon(currentLatLng!!.latitude, currentLatLng!!.longitude)
                    }
                    currentLatLng?.let {
                        val cu = CameraUpdateFactory
                                .newCameraPosition(
                                        CameraPosition(
                                                it,
                                                (aMap!!.cameraPosition.zoom), 0f, 0f
                                        )
                                )
                        // Geocodes right away; the camera-finish listener will geocode the same
                        // spot again when the animation ends.
                        aMap!!.animateCamera(cu)
                        //触发地址逆解析
                        searchAroundByLatLon(it.latitude, it.longitude)
                    }
                } else {
                    EasyToast.DEFAULT.show("请输入正确的经纬度信息")
                }
            }
            ///////////////////////////////////////////////////////////////////////////
            //取消和确定
            ///////////////////////////////////////////////////////////////////////////
            rtvCancel.setOnClickListener { requireActivity().finish() }
            // Uses currentCameraLatLng, which only onCameraChangeFinish sets, so confirm does
            // nothing if the camera has never finished a move. The map target is always converted
            // to WGS84, whichever system is selected for display.
            rtvConfirm.setOnClickListener {
                currentCameraLatLng?.let {
                    Converter.toWGS84Point(it.latitude, it.longitude)?.let { point ->
                        RxBus.post(PickerLatLngEvent(currentAddress, ConvertUtils.saveDecimals(6, point.latitude), ConvertUtils.saveDecimals(6, point.longitude)))
                        requireActivity().finish()
                    }
                }
            }
        }
        coordinateConverter = CoordinateConverter(requireContext())
        coordinateConverter.from(CoordinateConverter.CoordType.GOOGLE)

        //设置显示当前信息
        currentLatLng?.let { currentLatLng ->
            //默认显示传入的经纬度
            mVB?.etLatitude?.setText("${currentLatLng.latitude}")
            mVB?.etLongitude?.setText("${currentLatLng.longitude}")

        }
        mVB?.etAddress?.setText(currentAddress)
        // A supplied coordinate turns off the first-fix recenter; otherwise the fixed default
        // point is shown until a fix arrives.
        if (currentLatLng != null) {
            isMyLocationFirst = false
        } else {
            currentLatLng = LatLng(30.572961, 104.066301)
        }
        // Opens at zoom 17 with no tilt or bearing.
        var cu = CameraUpdateFactory
                .newCameraPosition(
                        CameraPosition(
                                currentLatLng,
                                17f, 0f, 0f
                        )
                )
        aMap!!.animateCamera(cu)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_picker_lat_lng_map
    }

    /**
     * Must run before anything that uses aMap or mUiSettings; initView calls it first.
     */
    fun initMap() {
        mVB?.apply {
            aMap = mapView.map
            mUiSettings = mapView.map.uiSettings
        }
        mUiSettings.isZoomControlsEnabled = false
        mUiSettings.isMyLocationButtonEnabled = false
        //高德logo置于左下角
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT)

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(5)
        // A fully transparent stroke and fill, together with zero stroke width, hide the accuracy
        // circle so only the icon shows.
        myLocationStyle.strokeColor(Color.parseColor("#00ffffff"))
        myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_sjcj_map_gps_locked)))
        // Requests location updates every 30000 ms.
        myLocationStyle.interval(30000)
        myLocationStyle.showMyLocation(true)
        //设置myLocationStyle样式
        aMap?.myLocationStyle = myLocationStyle
        //启用定位图层
        aMap?.isMyLocationEnabled = true
        aMap?.isTrafficEnabled = true
        // Every fix is stored for the my-location button, but the camera moves only on the first
        // valid one.
        aMap?.setOnMyLocationChangeListener { location ->
            location?.let {
                myLocation = it
                //首次定位时移动到当前位置
                if (isMyLocationFirst
                        && myLocation!!.latitude != 0.0
                        && myLocation!!.longitude != 0.0) {
                    currentLatLng = LatLng(it.latitude, it.longitude)
                    val cu = CameraUpdateFactory
                            .newCameraPosition(CameraPosition(currentLatLng, 17f, 0f, 0f))
                    aMap!!.animateCamera(cu)
                    isMyLocationFirst = false
                }
            }
        }
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
            }

            // Runs after each pan, zoom or animation ends. The target is rounded to six decimals
            // before the query, so the coordinates shown later are the rounded query point.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                cameraPosition?.let { cp ->
                    cp.target?.let {
                        currentCameraLatLng = it
                        val currentLat = ConvertUtils.saveDecimals(6, it.latitude)
                        val currentLng = ConvertUtils.saveDecimals(6, it.longitude)
                        searchAroundByLatLon(currentLat, currentLng)
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        mVB?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVB?.mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mVB?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mVB?.mapView?.onDestroy()
    }

    companion object {
        /**
         * The 0.0 defaults mean that no coordinate was given, as checked in initParam.
         */
        fun newInstance(intentFlag: Int = 0, address: String = "", latitude: Double = 0.00000, longitude: Double = 0.00000): PickerLatLngMapFragment {
            val fragment = PickerLatLngMapFragment()
            val bundle = Bundle()
            bundle.putInt("intentFlag", intentFlag)
            bundle.putString("address", address)
            bundle.putDouble("latitude", latitude)
            bundle.putDouble("longitude", longitude)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun searchAroundByLatLon(latitude: Double, longitude: Double) {
        val latLonPoint = LatLonPoint(latitude, longitude)
        // Searches within 200 metres and treats the point as AMap (GCJ02) coordinates. The result
        // arrives asynchronously in onRegeocodeSearched.
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
    }

    /**
     * On an error code, a null result or a missing formatted address, the fields and
     * currentAddress stay as they were.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (result != null && rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result.regeocodeAddress != null
                    && result.regeocodeAddress.formatAddress != null) {
                //获取地址
                currentAddress = result.regeocodeAddress.formatAddress
                // Displays the point that was queried, converted to the selected system, rather
                // than the camera's current target.
                result.regeocodeQuery?.point?.let {
                    //调整成当前选择的坐标系
                    val newLatLng = converterCoord(LatLng(it.latitude, it.longitude), coordType)
                    setShowAddress(currentAddress, newLatLng.latitude, newLatLng.longitude)
                }
            }
        }
    }

    /**
     * 设置地址信息
     */
    fun setShowAddress(address: String?, latitude: Double, longitude: Double) {
        // A null or empty address leaves the address field unchanged, while the coordinates are
        // still updated.
        if (!address.isNullOrEmpty()) {
            mVB?.etAddress?.setText(address)
        }
        mVB?.etLatitude?.setText("$latitude")
        mVB?.etLongitude?.setText("$longitude")
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {}

    /**
     * 将GCJ02坐标转换为WGS84
     */
    fun converterCoord(latLng: LatLng, type: Int = 0): LatLng {
        // Type 0 converts GCJ02 to WGS84 and rounds each value to six decimals; any other type
        // returns the input point unchanged.
        return when (type) {
            0 -> {
                var newLatLng = Converter.toWGS84PointLatlon(latLng.latitude, latLng.longitude)
                LatLng(ConvertUtils.saveDecimals(6, newLatLng.latitude), ConvertUtils.saveDecimals(6, newLatLng.longitude))
            }
            else -> latLng
        }
    }
}
