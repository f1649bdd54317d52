/*
 * Shows an incident's map: it draws plotted items, nearby water sources, vehicles and a draggable
 * disaster-site marker, and lets the user add plots by long-pressing the map. newInstance packs
 * the arguments, initParam reads them back, and initView wires the buttons, map listeners,
 * BiaohuiViewModel LiveData observers and both event pools. Map operations arrive through the
 * event-pool callbacks, while plotting follows plotType, which setPlotType sets and the plot
 * checkbox resets to 1. Each refreshData call reloads the plots and the unplotted vehicle and
 * personnel lists; the plot observer then replaces the drawn overlays, and onDestroy unregisters
 * the observers and cancels pending work.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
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
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusRelativeLayout
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.MapWindowInfoAdapter
import com.cn.talrovo.chinafree.helper.LocationType
import com.cn.talrovo.chinafree.ui.warn.additional.AddDisasterSituationActivity
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.BiaohuiHistoryPopupView
import com.cn.talrovo.chinafree.widget.DisasterSiteScreenPopupView
import com.cn.talrovo.chinafree.widget.SelectCarBiaohuiPopupView
import com.cn.talrovo.chinafree.widget.SelectPersonBiaohuiPopupView
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.AppManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.MapOperationEventPool
import unnamed.NewMessageEventPool

class MapFragment : BaseMapFragment(),
    AMap.OnMarkerClickListener,
    AMap.OnMarkerDragListener, AMap.OnMapLongClickListener,
    MapOperationEventPool.MapOperationEventObserver, NewMessageEventPool.NewMessageEventObserver,
    GeocodeSearch.OnGeocodeSearchListener {

    companion object {

        /**
         * Builds the fragment with its arguments in a Bundle so they are restored with the
         * fragment; initParam reads them back under the same keys.
         */
        fun newInstance(
            zqid: String,
            local: LatLonPoint?,
            ajlx: String?,
            isPlot: String?
        ): MapFragment {
            return MapFragment().apply {
                val bundle = Bundle()
                bundle.putString("zqid", zqid)
                bundle.putString("ajlx", ajlx)
                bundle.putString("isPlot", isPlot)
                // The location is stored only when given, so initParam reads null for it and every
                // later zqLonPoint check skips the disaster marker and the initial camera move.
                if (local != null) {
                    bundle.putParcelable("local", local)
                }
                arguments = bundle
            }
        }

    }

    /**
     * Incident id sent with every view-model request and compared against incoming plot messages;
     * initParam sets it to an empty string when the argument is absent.
     */
    private lateinit var zqId: String
    private lateinit var ajlx: String
    /**
     * Incident location in the LatLonPoint form passed by the caller; it positions the disaster
     * marker and the delayed initial camera move.
     */
    private var zqLonPoint: LatLonPoint? = null
    /**
     * The single disaster-site marker currently on the map; null means none is drawn, which lets
     * addDisasterMarker add one.
     */
    private var markerDisaster: Marker? = null

    /**
     * Mode string: "isPlot" turns plotting on with drag hints, "onlyRead" turns it on and hides
     * the tips, and any other value leaves the checkbox for the user.
     */
    private lateinit var isPlot: String
    /**
     * Stays true until the first plot list arrives, so getHistoryBiaohuiData loads data instead of
     * opening an empty history popup.
     */
    private var isFristLoad: Boolean = true

    /**
     * Vehicles and personnel not yet plotted; the long-press pickers read them and remove the
     * chosen entry by index before the add request is sent.
     */
    private var wBiaohuiCarList = mutableListOf<CarEntity>()
    private var wBiaohuiPersonList = mutableListOf<PersonBiaohuiEntity>()
    private var listBiaoHuiData: MutableList<BiaohuiEntity>? = null

    /**
     * Overlays tracked per category so each category can be hidden, shown or removed without
     * touching the others.
     */
    private var waterSourceMarkers = mutableListOf<Marker>()
    private var carSourceMarkers = mutableListOf<Marker>()
    private var biaohuiMarkers = mutableListOf<Marker>()
    private var biaohuiPolygon = mutableListOf<Polygon>()
    private var biaohuiCircle = mutableListOf<Circle>()
    private var biaohuiPolyline = mutableListOf<Polyline>()
    private var disasterMakersList = mutableListOf<Marker>()

    /**
     * A missing argument becomes an empty string, which refreshData still sends; only the plot
     * checkbox listener refuses an empty incident id.
     */
    override fun initParam() {
        super.initParam()
        zqId = arguments?.getString("zqid") ?: ""
        ajlx = arguments?.getString("ajlx") ?: ""
        isPlot = arguments?.getString("isPlot") ?: ""
        zqLonPoint = arguments?.getParcelable("local")
    }

    private var mLoading: BasePopupView? = null
    private var editTitleEnable: EditTitleEnable? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // One loading popup is built here and reused: refreshData shows it and the mRequestEnd
        // observer dismisses it.
        mLoading = XPopup.Builder(requireContext())
            .asLoading("加载中")
        // Both pools call back into this fragment until onDestroy unregisters it.
        MapOperationEventPool.get().registerMapOperationEventObserver(this)
        NewMessageEventPool.get().registerNewMessageEventObserver(this)
        requireView().findViewById<RadiusRelativeLayout>(R.id.myLocation).setOnClickListener {
            toMyLocation()
        }

        requireView().findViewById<RadiusRelativeLayout>(R.id.zoomOut).setOnClickListener {
            zoomOut()
        }

        requireView().findViewById<RadiusRelativeLayout>(R.id.zoomIn).setOnClickListener {
            zoomIn()
        }
        aMap?.setOnMarkerClickListener(this)
        aMap?.setOnMapLongClickListener(this)
        aMap?.setInfoWindowAdapter(MapWindowInfoAdapter())
        aMap?.setOnMarkerDragListener(this)


        // Unplotted vehicles and personnel are fetched at once so the long-press pickers have data
        // before the user plots anything.
        viewModel.getCdllNoRecordOfBiaohui(zqId)
        viewModel.getPersonRyllNoRecordOfBiaohui(zqId)
        viewModel.cdllNoRecordListData.observe(this as LifecycleOwner) {
            // An empty or null result keeps the previous list, so a failed reload does not wipe
            // the picker contents.
            if (!it.isNullOrEmpty()) {
                wBiaohuiCarList = it
            }
        }

        viewModel.ryllNoRecordListData.observe(this as LifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                wBiaohuiPersonList = it
            }
        }


        // The checkbox is checked here before its listener is attached, so no listener call
        // happens and refreshData must be called directly; plotType stays 0 until setPlotType or
        // the checkbox changes it.
        if (isPlot == "isPlot") {
            requireView().findViewById<CheckBox>(R.id.cb_biaohui).isVisible = false
            requireView().findViewById<CheckBox>(R.id.cb_biaohui).isChecked = true
            refreshData()

            requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = "提示:选择类型后【长按、点击、拖动】进行标绘!   "
        } else if (isPlot == "onlyRead") {
            requireView().findViewById<CheckBox>(R.id.cb_biaohui).isVisible = false
            requireView().findViewById<CheckBox>(R.id.cb_biaohui).isChecked = true
            refreshData()

            requireView().findViewById<RadiusTextView>(R.id.rtv_tips).isVisible = false
        } else {
            requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = "提示:【长按】进行标绘!   "
        }

        // The text button mirrors its selected state onto the hidden checkbox, and that change
        // goes through the checkbox listener.
        requireView().findViewById<RadiusTextView>(R.id.tv_biaohui).setOnClickListener {
            requireView().findViewById<RadiusTextView>(R.id.tv_biaohui)
                .isSelected = !requireView().findViewById<RadiusTextView>(R.id.tv_biaohui)
                .isSelected
            requireView().findViewById<CheckBox>(R.id.cb_biaohui)
                .isChecked = requireView().findViewById<RadiusTextView>(R.id.tv_biaohui).isSelected
        }

        requireView().findViewById<RadiusTextView>(R.id.tv_shaixuan).setOnClickListener {
            showShaiXuan()
        }


        // Any toggle resets plotType to 1; checking reloads the plots unless the incident id is
        // empty, and unchecking only removes the drawn plot overlays from the map.
        requireView().findViewById<CheckBox>(R.id.cb_biaohui)
            ?.setOnCheckedChangeListener { buttonView, check ->
                plotType = 1
                if (check) {
                    if (zqId.isEmpty()) {
                        ToastUtil.show("警情id为空，不可查询")
                        return@setOnCheckedChangeListener
                    }
                    refreshData()
                } else {
                    uploadBiaohuiMarker()
                }
            }

        // Each plot list first removes the overlays drawn before, then draws the new ones through
        // MapUtils into the four tracked lists; an empty list leaves the map without plots and
        // keeps listBiaoHuiData at its previous value.
        viewModel.mBiaohuiListData.observe(this as LifecycleOwner) {
            isFristLoad = false
            uploadBiaohuiMarker()
            if (!it.isNullOrEmpty()) {
                listBiaoHuiData = it
                MapUtils.addBiaohuiOnMap(
                    it,
                    aMap!!,
                    biaohuiMarkers,
                    biaohuiPolygon,
                    biaohuiCircle,
                    biaohuiPolyline
                )
            }
        }

        // Status 0 reloads and, when a listener is set, returns plotType to 0 and tells the
        // listener; status 1 only reloads; any other value is ignored.
        viewModel.biaohuiZTLiveData.observe(this as LifecycleOwner) {
            when (it) {
                0 -> {
                    refreshData();
                    if (editTitleEnable != null) {
                        plotType = 0
                        editTitleEnable!!.onEditTitleEnable()
                    }
                }
                1 -> {
                    refreshData()
                }
            }
        }
        // Runs after every request, success or not, to hide the loading popup; the cast holds
        // because asLoading builds a LoadingPopupView.
        viewModel.mRequestEnd.observeForever {
            mLoading?.let {
                (it as LoadingPopupView).dismiss()
            }
        }

        // Reverse geocoding is used only by the disaster-site plot: onMapLongClick starts a query
        // and onRegeocodeSearched gets the answer.
        geocoderSearch = GeocodeSearch(requireContext())
        geocoderSearch.setOnGeocodeSearchListener(this)

        // The camera is only moved for a location with both coordinates non-zero, and only after a
        // 500 ms delay on the main thread, at the street zoom 15 the first fix gave (the user's first
        // location fix then no longer takes the camera); the disposable is kept so onDestroy can
        // cancel a pending move.
        if (zqLonPoint != null && zqLonPoint?.latitude != 0.0 && zqLonPoint?.longitude != 0.0) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : io.reactivex.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(t: Long) {
                        isFirst = false
                        aMap!!.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    zqLonPoint!!.latitude,
                                    zqLonPoint!!.longitude
                                ), 15f
                            )
                        )
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }
    }

    /**
     * Takes every plot marker, circle, polygon and polyline off the map; it is called before each
     * redraw and when plotting is switched off.
     */
    private fun uploadBiaohuiMarker() {
        for (marker in biaohuiMarkers) {
            marker.remove()
        }
        for (item in biaohuiCircle) {
            item.remove()
        }
        for (item in biaohuiPolygon) {
            item.remove()
        }
        for (item in biaohuiPolyline) {
            item.remove()
        }
    }

    //添加受灾点
    private fun addDisasterMarker() {
        // The null check on markerDisaster keeps at most one disaster marker on the map; a second
        // call does nothing until it is removed or onRemoveMakers resets it.
        if (zqLonPoint != null && markerDisaster == null) {
            try {
                val zqloc = LatLng(zqLonPoint!!.latitude, zqLonPoint!!.longitude)
                val iconType = LocationType.ICON_DISASTER
                // The incident type is set on the icon type before MapUtils.getIconId is asked for
                // the image resource.
                iconType.flag = ajlx
                val itemView = View.inflate(AppManager.currentActivity(), R.layout.layout_point, null)
                val textPonit = itemView.findViewById<TextView>(R.id.text_ponit)
                val iconPonit = itemView.findViewById<ImageView>(R.id.icon_ponit)
                iconPonit.isVisible = true

                iconPonit.setImageResource(MapUtils.getIconId(iconType))
                textPonit.text = "受灾点"
                textPonit.isVisible = true
                // The inflated layout with icon and label is drawn into a bitmap, because a marker
                // icon takes a bitmap and not a view.
                val bitmap = MapUtils.viewToBitmap(itemView)

                val options = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(zqloc)
                    .title("organization")
                    .draggable(true)
                markerDisaster = aMap?.addMarker(options)
                markerDisaster?.isVisible = true
                markerDisaster?.setToTop()
                disasterMakersList.add(markerDisaster!!)
            } catch (E: Exception) {
                E.printStackTrace()
            }
        }

    }

    //移除受灾点
    private fun removeDisasterMarker() {
        // The marker is removed from both the map and the list, and markerDisaster is set back to
        // null so addDisasterMarker can draw it again.
        if (zqLonPoint != null && markerDisaster != null) {
            try {
                disasterMakersList.remove(markerDisaster!!)
                markerDisaster?.remove()
                markerDisaster = null
            } catch (E: Exception) {
                E.printStackTrace()
            }
        }
    }


    override fun initView() {
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_map
    }

    private var showInfoMarker: Marker? = null
    /**
     * The previously clicked marker plays its stored 1.2-to-1.0 scale back to normal size, the new
     * marker plays 1.0-to-1.2 and shows its info window, and then 1.2-to-1.0 is stored on it for
     * the next click; returning false keeps the map's own click handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (showInfoMarker != null) {
            showInfoMarker?.startAnimation()
            setNotClickedMarkerAnim()
        }

        showInfoMarker = marker
        setNotClickedMarkerAnim()
        showInfoMarker?.startAnimation()
        marker?.showInfoWindow()
        setClickedMarkerAnim()
        return false
    }

    private fun setNotClickedMarkerAnim() {
        if (showInfoMarker != null) {
            // Zero duration makes the scale jump at once rather than animate; this one enlarges
            // from 1.0 to 1.2.
            val markerAnimation = ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f)
            markerAnimation.setDuration(0)
            markerAnimation.setFillMode(1)
            showInfoMarker?.setAnimation(markerAnimation)
        }
    }

    private fun setClickedMarkerAnim() {
        if (showInfoMarker != null) {
            // The reverse scale, 1.2 back to 1.0, stored on the current marker so the next click
            // shrinks it.
            val markerAnimation = ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f)
            markerAnimation.setDuration(0)
            markerAnimation.setFillMode(1)
            showInfoMarker?.setAnimation(markerAnimation)
        }
    }


    /**
     * Camera target chosen by onShowAroundWaterMakers; onAddAroundWaterMakers uses it once and
     * clears it, and onHintAroundWaterMakers clears it too.
     */
    private var cameraLatLng: LatLng? = null
    private var mDisposable: Disposable? = null


    /**
     * A null or empty batch is ignored and the old markers stay; otherwise the old markers are
     * removed and one marker is drawn per point that converts without error.
     */
    override fun onAddAroundWaterMakers(points: MutableList<WaterSourceEntity>?, iconType: LocationType) {
        if (points.isNullOrEmpty()) return
        for (item in waterSourceMarkers) {
            item.remove()
        }
        waterSourceMarkers.clear()
        points.forEach {
            try {
                // gisY is passed first and gisX second; a null or non-numeric value throws, and
                // the catch skips only that point.
                val markerLatLng = Converter.toGCJ02Point_latlon(it.gisY!!.toDouble(), it.gisX!!.toDouble())
                it.zqid = zqId
                // Status for the marker icon: kyzt 0 gives 0, cls empty or "0" gives 1, anything
                // else gives 2; for example kyzt 1 with cls 3 gives 2.
                val kyzt = when {
                    it.kyzt == 0 -> 0
                    StringUtils.isEmpty("${it.cls}") -> 1
                    "${it.cls}" == "0" -> 1
                    else -> 2
                }


                val markerOptions = MapUtils.createMapMarkerOption(markerLatLng, iconType, kyzt)
                var marker = aMap?.addMarker(markerOptions)
                // The source entity, stamped with the incident id, rides on the marker so the
                // info-window adapter and click handling can reach it.
                marker?.`object` = it
                marker?.isVisible = true
                marker?.isDraggable = false

                waterSourceMarkers.add(marker!!)

            } catch (E: Exception) {
                E.printStackTrace()
            }
        }
        if (cameraLatLng == null) {
            // The list may be empty if every point failed, in which case the camera is not moved.
            cameraLatLng = waterSourceMarkers.firstOrNull()?.position
        }
        if (cameraLatLng != null) {
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(cameraLatLng))
        }
        cameraLatLng = null
    }

    /**
     * Hides rather than removes, so onShowAroundWaterMakers can show the same markers again
     * without a reload.
     */
    override fun onHintAroundWaterMakers() {
        cameraLatLng = null
        if (waterSourceMarkers.isEmpty()) return
        for (marker in waterSourceMarkers) {
            marker.isVisible = false
        }
    }

    /**
     * With a point, the camera centres on it and the target is kept for the next batch in
     * onAddAroundWaterMakers; with null, only visibility is restored.
     */
    override fun onShowAroundWaterMakers(point: WaterSourceEntity?) {
        if (point != null) {
            cameraLatLng =
                Converter.toGCJ02Point_latlon(point.gisY!!.toDouble(), point.gisX!!.toDouble())
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(cameraLatLng))
        }

        for (marker in waterSourceMarkers) {
            marker.isVisible = true
        }
    }


    /**
     * Same replace-the-batch rule as the water markers: a null or empty list keeps what is drawn,
     * and a point that fails to convert is skipped.
     */
    override fun onAddCarMakers(points: MutableList<CarMonitoring>?, iconType: LocationType) {
        if (points.isNullOrEmpty()) return
        for (item in carSourceMarkers) {
            item.remove()
        }
        carSourceMarkers.clear()
        points.forEach {
            try {
                val locationPoint: LatLng = Converter.toGCJ02Point_latlon(
                    it.y!!.toDouble(), it.x!!.toDouble()
                )
                // Points are skipped when the map is not ready, which leaves carSourceMarkers
                // empty and stops the camera move below.
                if (aMap != null) {
                    MapUtils.addTextMarker(iconType, it, locationPoint, aMap!!, carSourceMarkers)
                }
            } catch (E: Exception) {
                E.printStackTrace()
            }
        }

        // Only the first marker of the new batch is centred on; if every conversion failed the
        // list is empty and the camera is not moved.
        if (carSourceMarkers.isNotEmpty()) {
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(carSourceMarkers[0].position))
        }

    }

    override fun onHintCarMakers() {
        if (carSourceMarkers.isEmpty()) return
        for (marker in carSourceMarkers) {
            marker.isVisible = false
        }
    }

    override fun onShowCarMakers() {
        if (carSourceMarkers.isEmpty()) return
        for (marker in carSourceMarkers) {
            marker.isVisible = true
        }
    }

    override fun addShowDisasterMakers() {
        addDisasterMarker()
    }

    override fun removeDisasterMakers() {
        removeDisasterMarker()
    }

    /**
     * Plots are reloaded only while plotting is switched on; the redraw happens in the plot list
     * observer.
     */
    override fun addShowBiaohuiMakers() {
        if (!requireView().findViewById<CheckBox>(R.id.cb_biaohui).isChecked) return
        refreshData()
    }


    /**
     * clear() wipes everything on the map, so the tracked lists are emptied to match; car and
     * disaster marker lists are left untouched and markerDisaster is reset so it can be added
     * again.
     */
    override fun onRemoveMakers() {
        // The open info window is closed before clear so no window is left attached to a removed
        // marker.
        showInfoMarker?.let {
            if (it.isInfoWindowShown) {
                it.hideInfoWindow()
            }
        }
        aMap?.clear()
        markerDisaster = null
        biaohuiMarkers.clear()
        biaohuiPolygon.clear()
        biaohuiCircle.clear()
        biaohuiPolyline.clear()
        waterSourceMarkers.clear()
    }

    /**
     * Plot mode: 1 vehicle, 2 personnel, 3 disaster site, 5 traffic control; setPlotType also sets
     * 41 and 42, which long-press ignores.
     */
    private var plotType: Int = 0

    /**
     * Long-press is refused while plotting is off, and for modes 1 and 2 when nothing is left to
     * plot; otherwise it picks the flow for plotType.
     */
    override fun onMapLongClick(latLng: LatLng?) {
        EasyLog.DEFAULT.e("onMapLongClick =====")
        if (!requireView().findViewById<CheckBox>(R.id.cb_biaohui).isChecked) {
            EasyToast.DEFAULT.show("请先开启标绘")
            return
        }
        if (plotType == 1 && wBiaohuiCarList.isEmpty()) {
            EasyToast.DEFAULT.show("无未标绘出动力量")
            return
        }
        if (plotType == 2 && wBiaohuiPersonList.isEmpty()) {
            EasyToast.DEFAULT.show("无未标绘出动力量")
            return
        }
        when (plotType) {
            1 -> {
                XPopup.Builder(requireContext()).maxHeight(
                    (XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt()
                ).maxWidth(
                    (XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt()
                )
                    .asCustom(SelectCarBiaohuiPopupView(
                        requireContext(),
                        zqId,
                        wBiaohuiCarList,
                        callback = { it, index ->
                            wBiaohuiCarList.removeAt(index)
                            viewModel.addBiaoHuiMarker(it, zqId, latLng, plotType)
                        }
                    )).show()
            }
            2 -> {
                XPopup.Builder(requireContext()).maxHeight(
                    (XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt()
                ).maxWidth(
                    (XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt()
                )
                    .asCustom(SelectPersonBiaohuiPopupView(
                        requireContext(),
                        zqId,
                        wBiaohuiPersonList,
                        callback = { it, index ->
                            wBiaohuiPersonList.removeAt(index)
                            viewModel.addBiaoHuiMarker(it, zqId, latLng, plotType)
                        }
                    )).show()
            }
            3 -> {
                // Mode 3 needs an address: a reverse geocode with a 200 radius is started, and
                // onRegeocodeSearched continues the flow.
                val latLonPoint = LatLonPoint(latLng!!.latitude, latLng.longitude)
                val regeocodeQuery = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(regeocodeQuery)
            }
            5 -> {
                // Traffic control needs no chosen item or address, so only the pressed position is
                // sent.
                viewModel.addBiaoHuiMarker(null, zqId, latLng, plotType)
            }
            else -> {
            }
        }
    }

    override fun onMarkerDragStart(p0: Marker?) {
    }

    override fun onMarkerDrag(p0: Marker?) {
    }

    /**
     * Only markers that carry a BiaohuiEntity send their new position; all other markers, the
     * disaster marker among them, are ignored.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker!=null && marker.`object` is BiaohuiEntity){
            marker.let {
                val entity = it.`object` as BiaohuiEntity
                viewModel.uploadBiaoHuiMarker(entity, zqId, it.position)
            }
        }
    }

    /**
     * Sends a multi-point shape for the given type; the list is copied into a mutable list for the
     * request.
     */
    fun uploadPolygonArrow(listLatLng:List<LatLng>, type:Int) {
        viewModel.addBiaoHuiArrow(zqId,  listLatLng.toMutableList(),type)
    }

    /**
     * Another client's plot change reloads the map only if plotting is on and the message is for
     * this incident.
     */
    override fun onNewBiaoHuiMessage(zqid: String) {
        if (requireView().findViewById<CheckBox>(R.id.cb_biaohui).isChecked) {
            if (zqid == zqId) {
                refreshData()
            }
        }
    }

    private lateinit var geocoderSearch: GeocodeSearch
    /**
     * Answers are dropped when the result is null, the code is not success, or the address or
     * formatted address is null; the point is read from the query, so it is the pressed position.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (result == null) {
            return
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result.regeocodeAddress != null
                && result.regeocodeAddress.formatAddress != null
            ) {

                val latLng = LatLng(
                    result.regeocodeQuery.point.latitude,
                    result.regeocodeQuery.point.longitude
                )

                if (plotType == 3) {
                    // Mode 3 opens the disaster-site form with request code 0x300;
                    // onActivityResult adds the plot when the form returns 0x301.
                    startActivityForResult(
                        Intent(requireContext(), AddDisasterSituationActivity::class.java).apply {
                            putExtra("zqid", zqId)
                            putExtra("intentFlag", 0)
                            putExtra("address", result.regeocodeAddress.formatAddress)
                            putExtra("latitude", latLng.latitude)
                            putExtra("longitude", latLng.longitude)
                        },
                        0x300
                    )
                } else {
                    viewModel.addBiaoHuiMarker(result.regeocodeAddress, zqId, latLng, plotType)
                }
            }
        }
    }

    override fun onGeocodeSearched(data: GeocodeResult?, rCode: Int) {

    }

    //调用标绘数据接口
    private fun refreshData() {
        // Shows loading, then requests the plot list with the current filter values and reloads
        // both unplotted lists; the mRequestEnd observer hides the loading popup again.
        mLoading?.show()
        viewModel.getCurrentBiaoHuiList(zqId, cxJyzt, cxSzlxdm)
        viewModel.getCdllNoRecordOfBiaohui(zqId)
        viewModel.getPersonRyllNoRecordOfBiaohui(zqId)
    }

    /**
     * Stores the mode and updates the hint text; the filter button shows only for mode 3 and is
     * hidden for every other mode.
     */
    fun setPlotType(type: Int) {
        this.plotType = type
        var msg = "提示:选择类型后【长按】地图进行标绘!   "
        requireView().findViewById<RadiusTextView>(R.id.rtv_tips).isVisible = true
        requireView().findViewById<RadiusTextView>(R.id.tv_shaixuan).isVisible = false


        when (this.plotType) {
            1 -> {
                msg = "提示:【长按】地图进行车辆标绘!   "
            }
            2 -> {
                msg = "提示:【长按】地图进行人员标绘!   "
            }
            3 -> {
                msg = "提示:【长按】地图进行受灾点标绘!   "
                requireView().findViewById<RadiusTextView>(R.id.tv_shaixuan).isVisible = true
            }
            5 -> {
                msg = "提示:【长按】地图进行交通管制标绘!   "
            }
            41 -> {
                msg = "提示:【多次点击】标绘进攻路线!   "
            }
            42 -> {
                msg = "提示:【按住并拖动】标绘进攻方向!   "
            }
            else -> {
            }
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = msg
    }

    /**
     * The listener is called when biaohuiZTLiveData reports status 0, after plotType has returned
     * to 0.
     */
    fun setEditTitleEnable(editTitleEnable: EditTitleEnable) {
        this.editTitleEnable = editTitleEnable
    }

    /**
     * Filter values for the disaster-site query, set by showShaiXuan; empty until the user picks a
     * filter.
     */
    private var cxJyzt = ""
    private var cxSzlxdm = ""
    /**
     * Before the first list has arrived, this starts a load and returns instead of showing a
     * popup; an empty list after that only shows a toast.
     */
    fun getHistoryBiaohuiData() {
        if (isFristLoad) {
            refreshData()
            return
        }
        if (listBiaoHuiData.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("无标绘数据")
            return
        }
        XPopup.Builder(requireContext()).maxHeight(
            (XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt()
        ).maxWidth(
            (XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt()
        )
            .asCustom(
                listBiaoHuiData?.let {
                    BiaohuiHistoryPopupView(
                        requireContext(), zqId, it,
                        callback = { it, position, type ->
                            when (type) {
                                // Type 0 removes the entry locally at its position and asks the
                                // view model to delete it by id; an entry without an id is left as
                                // it is.
                                0 -> {
                                    val id = it?.id
                                    if (id != null) {
                                        listBiaoHuiData!!.removeAt(position)
                                        viewModel.deltBiaoHuiMarker(zqId, id, it)
                                    }
                                }
                                // Type 1 centres the camera on the entry's lat and lng and then
                                // reloads; type 2 only reloads.
                                1 -> {
                                    val latLng = listBiaoHuiData?.get(position)?.lat?.let { lat ->
                                        listBiaoHuiData?.get(position)?.lng?.let { lng ->
                                            LatLng(lat, lng)
                                        }
                                    }
                                    aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
                                    refreshData()
                                }
                                2 -> {
                                    refreshData()
                                }
                            }
                        }
                    )
                }
            ).show()
    }

    /**
     * The popup gets the current filter values so it opens with them selected; confirming stores
     * the new ones and reloads.
     */
    fun showShaiXuan() {
        XPopup.Builder(requireContext()).maxHeight(
            (XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt()
        ).maxWidth(
            (XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt()
        )
            .asCustom(
                DisasterSiteScreenPopupView(
                    { state, type ->
                        cxJyzt = state
                        cxSzlxdm = type
                        refreshData()
                    }, cxJyzt, cxSzlxdm, requireContext()
                )
            ).show()
    }

    /**
     * Created on first access and scoped to this fragment, so its LiveData outlives a view
     * recreation inside the same fragment.
     */
    val viewModel: BiaohuiViewModel by viewModels()

    /**
     * Unregisters from both event pools, forgets every tracked overlay and disposes the pending
     * initial camera move if it has not run yet.
     */
    override fun onDestroy() {
        super.onDestroy()
        MapOperationEventPool.get().unRegisterMapOperationEventObserver(this)
        NewMessageEventPool.get().unRegisterNewMessageEventObserver(this)
        waterSourceMarkers.clear()
        carSourceMarkers.clear()
        biaohuiMarkers.clear()
        biaohuiPolygon.clear()
        biaohuiCircle.clear()
        biaohuiPolyline.clear()
        disasterMakersList.clear()
        mLoading = null
        mDisposable?.let {
            it.dispose();
        }


    }


    /**
     * Only the disaster-site form result is handled; missing extras become an empty address and
     * 0.0 coordinates before the plot is added with the current plotType.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x300 && resultCode == 0x301) {

            val address = data?.getStringExtra("address") ?: ""
            val latitude: Double = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
            val longitude: Double = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
            val latLng = LatLng(latitude, longitude)
            viewModel.addBiaoHuiMarker(address, zqId, latLng, plotType)
        }
    }

}
