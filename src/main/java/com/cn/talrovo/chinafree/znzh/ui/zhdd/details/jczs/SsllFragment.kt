/*
 * Shows one case's map: it draws the case point as a draggable marker, loads plotted overlays
 * through SsllViewModel and lets the user select markers. initParam reads the arguments that
 * newInstance packs, and initView then uses them. The view model's mBiaohuiListData emissions
 * first clear the overlays tracked in the biaohui lists, then redraw them through MapUtils. A
 * one-shot timer moves the camera to the case point, and onDestroy disposes of it. showInfoMarker
 * holds the single enlarged marker shared by the click and animation helpers.
 */
package com.cn.talrovo.chinafree.znzh.ui.zhdd.details.jczs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.base.LocationType
import com.cn.talrovo.chinafree.znzh.ui.adapter.MapWindowInfoAdapter
import com.cn.talrovo.chinafree.znzh.utils.MapUtils
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_ssll.*
import java.util.concurrent.TimeUnit

/**
 * Registered with the map as the handler for marker clicks, marker drags and long presses in
 * initView, and as the callback for its own GeocodeSearch.
 */
class SsllFragment : BaseMapFragment(),  AMap.OnMarkerClickListener, AMap.OnMarkerDragListener, AMap.OnMapLongClickListener ,GeocodeSearch.OnGeocodeSearchListener {
    private var zqLonPoint: LatLonPoint? = null//灾情点
    private lateinit var geocoderSearch: GeocodeSearch
    private var cameraLatLng: LatLng? = null//地图中心点
    private var mLoading: BasePopupView? = null//loading
    val viewModel: SsllViewModel by viewModels()
    private var isFristLoad = true
    private var isPlot: String? = null

    /**
     * These lists keep handles to the overlays on the map so that uploadBiaohuiMarker can remove
     * them before the next redraw. The four biaohui lists are passed to MapUtils.addBiaohuiOnMap
     * together with the map.
     */
    private var waterSourceMarkers: MutableList<Marker> = ArrayList()
    private var carSourceMarkers: MutableList<Marker> = ArrayList()
    private var biaohuiMarkers: MutableList<Marker> = ArrayList()
    private var biaohuiPolygon: MutableList<Polygon> = ArrayList()
    private var biaohuiCircle: MutableList<Circle> = ArrayList()
    private var biaohuiPolyline: MutableList<Polyline> = ArrayList()
    /**
     * The marker currently shown enlarged, or null before the first click; onMarkerClick replaces
     * it.
     */
    private var showInfoMarker: Marker? = null
    private var listBiaoHuiData: MutableList<BiaohuiEntity>? = null//标绘数据
    private var disasterMakersList: MutableList<Marker> = ArrayList()
    /**
     * Non-null while the case marker is on the map; addDisasterMarker checks it so the marker is
     * never added twice.
     */
    private var markerDisaster: Marker? = null

    /**
     * Holds the camera timer's subscription so that onDestroy can cancel it if the fragment goes
     * before the timer fires.
     */
    private var mDisposable: Disposable? = null
    private lateinit var zqId: String//灾情编号
    private lateinit var ajlx: String//案件类型

    override fun initParam() {
        super.initParam()
        // Missing string arguments become an empty string, but a missing location leaves
        // zqLonPoint null, which turns off both the case marker and the camera move.
        zqId = arguments?.getString("zqid") ?: ""//灾情id
        ajlx = arguments?.getString("ajlx") ?: ""//案件类型
        isPlot = arguments?.getString("isPlot") ?: ""
        zqLonPoint = arguments?.getParcelable("local")//灾情点
        isFirst = false
    }

    override fun initView() {}

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_ssll

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Built once here; refreshData shows it and the mRequestEnd observer dismisses it.
        mLoading = XPopup.Builder(requireContext()).asLoading("加载中")

        myLocation.setOnClickListener {
            toMyLocation()
        }
        zoomOut.setOnClickListener {
            zoomOut()
        }
        zoomIn.setOnClickListener {
            zoomIn()
        }
        //地图配置
        aMap?.setOnMarkerClickListener(this)
        aMap?.setOnMapLongClickListener(this)
        aMap?.setInfoWindowAdapter(MapWindowInfoAdapter())
        aMap?.setOnMarkerDragListener(this)
        // Each emission first removes the overlays drawn last time, so reloads don't stack copies.
        // A null or empty list leaves the map clear and keeps the previous listBiaoHuiData.
        viewModel.mBiaohuiListData.observe(this, Observer { testData ->
            isFristLoad = false
            uploadBiaohuiMarker()
            if (testData != null && testData.size > 0) {
                //更新数据
                listBiaoHuiData = testData.toMutableList()//同步数据
                // aMap!! throws here if the base fragment has no map when data arrives.
                MapUtils.addBiaohuiOnMap(
                    testData,
                    aMap!!,
                    biaohuiMarkers,
                    biaohuiPolygon,
                    biaohuiCircle,
                    biaohuiPolyline
                )
            }
        })
        // The fragment is this observer's lifecycle owner, so it is removed when the fragment is
        // destroyed, before onDestroy sets the popup to null.
        viewModel.mRequestEnd.observe(this) {
            (mLoading as LoadingPopupView?)?.dismiss()
        }
        // The first load does not show the loading popup; only refreshData does.
        viewModel.getList(zqId)
        geocoderSearch = GeocodeSearch(requireContext())
        geocoderSearch.setOnGeocodeSearchListener(this)
        // The marker is drawn whenever a location exists, even a zero one, while the camera move
        // below also requires non-zero coordinates.
        addDisasterMarker()
        // A 0.0 latitude or longitude counts as no position. For example, (0.0, 116.4) keeps the
        // marker but skips the camera move.
        if (zqLonPoint != null && zqLonPoint!!.latitude != 0.0 && zqLonPoint!!.longitude != 0.0) {
            // Emits once after 500 ms, delivered on the main thread, then animates to the case
            // point at zoom 15 with no tilt or bearing.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(t: Long) {
                        aMap!!.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition(
                                    LatLng(
                                        zqLonPoint!!.latitude,
                                        zqLonPoint!!.longitude
                                    ), 15f, 0f, 0f
                                )
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })

        }
    }
    /**
     * 清除地图上的标绘覆盖物
     */
    private fun uploadBiaohuiMarker() {
        // Each overlay kind is removed from the map in turn; the lists keep their references until
        // onDestroy clears them.
        if (biaohuiMarkers.isNotEmpty()) {
            for (mBiaohuiEntity in biaohuiMarkers) {
                mBiaohuiEntity.remove()
            }
        }

        if (biaohuiCircle.isNotEmpty()) {
            for (mBiaohuiEntity in biaohuiCircle) {
                mBiaohuiEntity.remove()
            }
        }
        if (biaohuiPolygon.isNotEmpty()) {
            for (mBiaohuiEntity in biaohuiPolygon) {
                mBiaohuiEntity.remove()
            }
        }
        if (biaohuiPolyline.isNotEmpty()) {
            for (mBiaohuiEntity in biaohuiPolyline) {
                mBiaohuiEntity.remove()
            }
        }
    }
    /**
     * 地图上画受灾点
     */
    private fun addDisasterMarker() {
        // Runs only when a location was passed and no case marker exists yet.
        if (zqLonPoint != null && markerDisaster == null) {
            try {
                var zqloc = LatLng(zqLonPoint!!.latitude, zqLonPoint!!.longitude)
                var typeTemp: LocationType?
                typeTemp = LocationType.ICON_DISASTER
                // The flag is written on the shared LocationType.ICON_DISASTER value before
                // MapUtils.getIconId reads it to pick the icon.
                typeTemp.flag = ajlx

                // The layout is inflated against AppManager's current activity, filled with icon
                // and label, then rendered to a bitmap for the marker icon.
                val model = View.inflate(AppManager.currentActivity(), R.layout.layout_point_bh, null)

                val text_ponit = model.findViewById<View>(R.id.text_ponit) as TextView
                val icon_ponit = model.findViewById<View>(R.id.icon_ponit) as ImageView
                icon_ponit.visibility = View.VISIBLE
                icon_ponit.setImageResource(MapUtils.getIconId(typeTemp))
                text_ponit.text = "受灾点"
                text_ponit.visibility = View.VISIBLE

                val viewEntity = MapUtils.viewToBitmap(model)
                val markerOptions =
                    MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(viewEntity))
                        .position(zqloc)
                        .title("organization")
                        .draggable(true)
                markerDisaster = aMap?.addMarker(markerOptions)
                markerDisaster?.isVisible = true
                markerDisaster?.setToTop()
                // If aMap is null, the !! throws, the catch logs it and markerDisaster stays null.
                disasterMakersList.add(markerDisaster!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *地图上移除受灾点灾情
     */
    private fun removeDisasterMarker() {
        // Removes the marker from both the list and the map, then nulls markerDisaster so that
        // addDisasterMarker can draw it again.
        if (zqLonPoint != null && markerDisaster != null) {
            try {
                disasterMakersList.remove(markerDisaster!!)
                markerDisaster!!.remove()
                markerDisaster = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The previously selected marker is reset to normal size before the new one is enlarged, so
     * only one marker is shown enlarged at a time.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (showInfoMarker != null) {
            setNotClickedMarkerAnim()
            showInfoMarker?.startAnimation()
        }
        showInfoMarker = marker
        setClickedMarkerAnim()
        showInfoMarker?.startAnimation()

        // Shows the window for the clicked marker, whose content comes from the
        // MapWindowInfoAdapter set in initView.
        marker?.showInfoWindow()

        // Returning false leaves the click unconsumed, so the map's own marker-click handling
        // still runs.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 768 && resultCode == 769) {
            if (data != null && data.getStringExtra("address") != null) {
            }
            val latitude = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
            val longitude = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
            LatLng(latitude, longitude)
        }
    }

    companion object {
        /**
         * Null ajlx or isPlot is stored as null and read back as an empty string by initParam. A
         * null location is left out of the bundle, so zqLonPoint stays null.
         */
        fun newInstance(zqid: String, local: LatLonPoint?, ajlx: String?, isPlot: String?): SsllFragment {
            val fragment = SsllFragment()
            val args = Bundle()
            args.putString("zqid", zqid)
            args.putString("ajlx", ajlx)
            args.putString("isPlot", isPlot)
            if (local != null) {
                args.putParcelable("local", local)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the local lists are emptied here; the overlays themselves are not removed from the
        // map by this method.
        waterSourceMarkers.clear()
        carSourceMarkers.clear()
        biaohuiMarkers.clear()
        biaohuiPolygon.clear()
        biaohuiCircle.clear()
        biaohuiPolyline.clear()
        disasterMakersList.clear()
        mLoading = null
        // Cancels the pending camera timer so that it does not fire after the fragment is
        // destroyed.
        mDisposable?.dispose()
    }

    /**
     * 未选中Marker的缩放动画(1.0→1.2)
     */
    private fun setNotClickedMarkerAnim() {
        if (showInfoMarker != null) {
            // Duration 0 makes the scale jump at once, and fill mode 1 (backwards) keeps the start
            // scale after the animation, so the marker stays at 1.0.
            val scaleAnimation = ScaleAnimation(1f, 1.2f, 1f, 1.2f)
            scaleAnimation.setDuration(0)
            scaleAnimation.setFillMode(1)
            showInfoMarker?.setAnimation(scaleAnimation)
        }
    }

    /**
     * 选中Marker的缩放动画(1.2→1.0)
     */
    private fun setClickedMarkerAnim() {
        if (showInfoMarker != null) {
            // The reverse of the unselected animation: fill mode 1 holds the start scale, 1.2.
            val scaleAnimation = ScaleAnimation(1.2f, 1f, 1.2f, 1f)
            scaleAnimation.setDuration(0)
            scaleAnimation.setFillMode(1)
            showInfoMarker?.setAnimation(scaleAnimation)
        }
    }



    override fun onMapLongClick(latLng: LatLng?) {
        EasyLog.DEFAULT.e("onMapLongClick =====")
    }

    override fun onMarkerDragStart(marker: Marker?) {
    }

    override fun onMarkerDrag(marker: Marker?) {
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker?.getObject() is BiaohuiEntity){

        }
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (result != null) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null
                ) {
                    val formatAddress = result.getRegeocodeAddress().getFormatAddress()
                }
            }
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }

    /**
     * 最新数据
     */
    private fun refreshData() {
            // The popup stays up until the view model posts mRequestEnd, and the new list then
            // redraws through the mBiaohuiListData observer.
            mLoading?.show()
            viewModel.getList(zqId)
    }


}
