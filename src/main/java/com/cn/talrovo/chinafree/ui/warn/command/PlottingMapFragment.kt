/*
 * Hosts an AMap-based editor where the plotted records for one zqId are listed, drawn, moved,
 * restyled and deleted. Water-source, vehicle and disaster markers arrive through observer
 * callbacks. Arguments read in initParam drive initView, which wires the map listeners, the two
 * tool lists and the bottom sheet, then starts view-model requests. Their LiveData results feed
 * back into redrawing (uploadBiaohuiMarker, then MapUtils.addBiaohuiOnMap) and into rebuilding the
 * tool list (setBhTools). Picking a tool runs setBhlxClick, then setPlotType, then
 * openScreenLocationLayout, which mounts an overlay view that receives this fragment as its
 * ScreenLocationImp; points reported to getScreenLocation are converted and saved through
 * uploadPolygonArrow. The field plotType is the shared state these steps read, and finishBh resets
 * it to 0.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.content.Intent
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusRelativeLayout
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.MapWindowInfoAdapter
import com.cn.talrovo.chinafree.base.Constant
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.helper.LocationType
import com.cn.talrovo.chinafree.helper.MapDataRec
import com.cn.talrovo.chinafree.listener.ScreenLocationImp
import com.cn.talrovo.chinafree.ui.plotting.DirectionTuji
import com.cn.talrovo.chinafree.ui.plotting.DotPlotGroup
import com.cn.talrovo.chinafree.ui.plotting.FoldLineGroup
import com.cn.talrovo.chinafree.ui.plotting.PlottingFreeAreaGroup
import com.cn.talrovo.chinafree.ui.plotting.StraightArrowGroup
import com.cn.talrovo.chinafree.ui.warn.additional.AddDisasterSituationActivity
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.BiaohuiHistoryPopupView
import com.cn.talrovo.chinafree.widget.DisasterSiteScreenPopupView
import com.cn.talrovo.chinafree.widget.PlottingColorSelectPopupView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.util.ScreenUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.BhToolBean
import com.vincent.abcl.library_core.entity.BiaohuiConfigEntity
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
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import unnamed.MapOperationEventPool
import unnamed.NewMessageEventPool

class PlottingMapFragment : BaseMapFragment(),
    ScreenLocationImp, AMap.OnMarkerClickListener,
    AMap.OnMarkerDragListener,
    AMap.OnMapLongClickListener,
    MapOperationEventPool.MapOperationEventObserver,
    NewMessageEventPool.NewMessageEventObserver,
    GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Missing string arguments become empty strings, so the lateinit fields are set once this
     * runs. A missing "local" leaves zqLonPoint null, which turns the return-to-site button, the
     * delayed initial camera move and addDisasterMarker into no-ops.
     */
    override fun initParam() {
        super.initParam()
        zqId = arguments?.getString("zqid") ?: ""
        ajlx = arguments?.getString("ajlx") ?: ""
        isPlot = arguments?.getString("isPlot") ?: ""
        zqLonPoint = arguments?.getParcelable("local")
    }

    override fun initView() {
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_plotting_map

    /**
     * Fragment-scoped view-model; its LiveData results are observed in initView, and every request
     * in this class goes through it.
     */
    val viewModel: PlottingMapViewModel by viewModels()

    private lateinit var zqId: String
    private lateinit var ajlx: String//案件类型
    /**
     * Compared in initView against "isPlot" and "onlyRead"; any other value, including the empty
     * default, skips the initial refreshData call.
     */
    private lateinit var isPlot: String//判断是都是标绘

    /**
     * Plot type of the active tool (1, 2, 3, 4, 5, 6, 41, 42, 43 or 44), or 0 when no tool is
     * active. uploadPolygonArrow and onRegeocodeSearched branch on this field rather than on any
     * value passed along, so it must still hold the tool's value when asynchronous results come
     * back.
     */
    private var plotType: Int = 0
    /**
     * One-shot camera target: onShowAroundWaterMakers sets it, and onAddAroundWaterMakers uses it
     * instead of the first marker and then resets it to null.
     */
    private var cameraLatLng: LatLng? = null
    private var zqLonPoint: LatLonPoint? = null
    /**
     * Stays true until mBiaohuiListData first emits; while true, getHistoryBiaohuiData only starts
     * a load instead of opening the popup.
     */
    private var isFristLoad: Boolean = true

    private lateinit var geocoderSearch: GeocodeSearch

    /**
     * Handle of the delayed initial camera move, kept so onDestroy can dispose it.
     */
    private var mDisposable: Disposable? = null
    /**
     * Last clicked marker as returned by MapUtils.setClickMarkerAnimation; onRemoveMakers hides
     * its info window before clearing the map.
     */
    private var showInfoMarker: Marker? = null//点击显示标注的marker

    private var behavior: BottomSheetBehavior<LinearLayout>? = null

    /**
     *  数据
     */
    private var markerDisaster: Marker? = null//受灾点
    /**
     * Filled by the cdllNoRecordListData and ryllNoRecordListData observers; setBhTools turns each
     * entry into a tool item with plot type 1 or 2.
     */
    private var wBiaohuiCarList = mutableListOf<CarEntity>()//未标绘的车辆列表
    private var wBiaohuiPersonList = mutableListOf<PersonBiaohuiEntity>()//未标绘的人员列表
    /**
     * Marker and shape lists that track what has been put on the map, so the objects can be
     * removed before a redraw or forgotten after aMap.clear().
     */
    private var waterSourceMarkers = mutableListOf<Marker>()
    private var carSourceMarkers = mutableListOf<Marker>()
    private var biaohuiMarkers = mutableListOf<Marker>()
    private var biaohuiPolygon = mutableListOf<Polygon>()
    private var biaohuiCircle = mutableListOf<Circle>()
    private var biaohuiPolyline = mutableListOf<Polyline>()
    /**
     * Holds the single disaster marker created by addDisasterMarker while it exists.
     */
    private var disasterMakersList: MutableList<Marker> = ArrayList()// 受灾点
    /**
     * Copy of the last non-empty record list. Deletions remove entries locally before the server
     * confirms, and the history popup gets a copy of it.
     */
    private var listBiaoHuiData: MutableList<BiaohuiEntity>? = null
    //筛选
    private var cxJyzt: String = ""
    /**
     * Filter values sent with each getCurrentBiaoHuiList request from refreshData; both start
     * empty and only the showShaiXuan popup changes them.
     */
    private var cxSzlxdm: String = ""
    /**
     * Tool item chosen last. Its data becomes the record payload in uploadPolygonArrow, and its
     * icon and text label the point overlays. finishBh does not clear it, so setBhTools can use it
     * to reselect the same item after a rebuild.
     */
    private var currentBhToolBean: BhToolBean? = null//保存标绘类型的数据
    /**
     * Horizontal tool strip, created on first use. Its positions cover the whole list built by
     * setBhTools, including the three filler items at the end; setBhlxClick, the scroll listener
     * and the drop handler all index into it.
     */
    private val mAdapter by lazy(PlotToolAdapterFactory(this))
    /**
     * Grid shown when the sheet is fully expanded; it receives the same items minus the three
     * fillers, so its positions line up with mAdapter.
     */
    private val mAdapterAll by lazy(PlotToolAllAdapterFactory)
    /**
     * Shown by refreshData and dismissed when mRequestEnd emits.
     */
    private var mLoading: BasePopupView? = null
    /**
     *  初始化,注册监听
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The superclass is set up first, so aMap is available to the listener registrations
        // below; the observers registered here are removed again in onDestroy.
        super.initView(savedInstanceState)
        mLoading = XPopup.Builder(requireContext()).asLoading("加载中")
        MapOperationEventPool.get().registerMapOperationEventObserver(this)
        NewMessageEventPool.get().registerNewMessageEventObserver(this)
        // Marker clicks, long presses, info windows, marker drags, polyline clicks and plain map
        // clicks all route back into this class.
        aMap?.setOnMarkerClickListener(this)
        aMap?.setOnMapLongClickListener(this)
        aMap?.setInfoWindowAdapter(MapWindowInfoAdapter())
        aMap?.setOnMarkerDragListener(this)
        aMap?.setOnPolylineClickListener(onPolylineClickListener)
        aMap?.setOnMapClickListener(onMapClickListener)
        // Both "isPlot" and "onlyRead" load the records immediately; they differ only in the tip
        // text, which read-only mode hides.
        when (isPlot) {
            "isPlot" -> {
                refreshData()
                requireView().findViewById<RadiusTextView>(R.id.rtv_tips)
                    .text = "提示:选择类型后【长按、点击、拖动】进行标绘!   "
            }
            "onlyRead" -> {
                refreshData()
                requireView().findViewById<RadiusTextView>(R.id.rtv_tips)
                    .visibility = View.GONE

            }
            else -> {
                requireView().findViewById<RadiusTextView>(R.id.rtv_tips)
                    .text = "提示:【长按】进行标绘!   "
            }
        }
        //底部地图切换
        requireView().findViewById<RadiusRelativeLayout>(R.id.rrlMapType).setOnClickListener(MapLayerClickListener(this))
        //回到灾情点位置
        requireView().findViewById<RadiusRelativeLayout>(R.id.myJqwz).setOnClickListener {
            zqLonPoint?.let {
                // Keeps the current zoom and resets tilt and bearing to 0, so only the centre
                // moves to the site.
                val zoom = aMap!!.cameraPosition.zoom
                val cameraPosition = CameraPosition(
                    LatLng(it.latitude, it.longitude),
                    zoom, 0f, 0f
                )
                val cameraUpdate =
                    CameraUpdateFactory.newCameraPosition(cameraPosition)
                aMap!!.animateCamera(cameraUpdate)
            }
        }
        //回到自己位置
        requireView().findViewById<RadiusRelativeLayout>(R.id.myLocation).setOnClickListener {
            toMyLocation()
        }
        //放大
        requireView().findViewById<RadiusRelativeLayout>(R.id.zoomOut).setOnClickListener {
            zoomOut()
        }
        //缩小
        requireView().findViewById<RadiusRelativeLayout>(R.id.zoomIn).setOnClickListener {
            zoomIn()
        }
        //筛选
        requireView().findViewById<RadiusRelativeLayout>(R.id.tv_shaixuan).setOnClickListener {
            showShaiXuan()
        }

        //标会工具类
        //全部标会列表
        requireView().findViewById<RecyclerView>(R.id.rv_bhlx_tool_all)?.apply {
            // Three columns for the full grid that appears in the expanded sheet.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapterAll
        }

        requireView().findViewById<RecyclerView>(R.id.rv_bhlx_tool)?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter

        }
        // Keeps the five category tabs in step with the strip: the first visible item's plot type
        // picks the tab. For example, a first visible item with plot type 41 gives 2 and selects
        // rtv_bx, while a filler item (-1) leaves every tab unselected.
        requireView().findViewById<RecyclerView>(R.id.rv_bhlx_tool)
            ?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager){
                        val first = layoutManager.findFirstVisibleItemPosition()
                        val data = mAdapter.getItem(first)
                        val type = when(data.plotType){
                            1,
                            2 -> 0
                            3,
                            5 -> 1
                            4,
                            41,
                            42 -> 2
                            6 -> 4
                            43,
                            44 -> 3
                            else -> -1
                        }
                        switchBhlx(type)
                    }
                }
            })
        // Picking in the full grid collapses the sheet to half height, which shows the strip, then
        // selects the item at the same position in the strip. This relies on both lists holding
        // the same items in the same order.
        mAdapterAll.setOnItemClickListener { adapter, view, position ->
            behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            setBhlxClick(position, isSelect = true)
            //滚动
            if (position in 0 until mAdapter.data.size){
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_bhlx_tool).layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position,0)
            }
        }

        // Each tab highlights itself and scrolls the strip to the first item of its group (see
        // setScrollPosition).
        requireView().findViewById<RadiusTextView>(R.id.rtv_cdll).setOnClickListener {
            switchBhlx(0)
            setScrollPosition(0)
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_bd).setOnClickListener {
            switchBhlx(1)
            setScrollPosition(1)
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_bx).setOnClickListener {
            switchBhlx(2)
            setScrollPosition(2)
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_bm).setOnClickListener {
            switchBhlx(3)
            setScrollPosition(3)
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_bwz).setOnClickListener {
            switchBhlx(4)
            setScrollPosition(4)
        }

        // Expanded shows the full grid and hides the strip; half expanded does the reverse; other
        // states leave both as they are.
        behavior = BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(R.id.ll_bhlx_content))
        behavior?.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED){
                    requireView().findViewById<LinearLayout>(R.id.ll_bhlx_tool_all).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_bhlx_tool).visibility = View.GONE
                }else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED){
                    requireView().findViewById<LinearLayout>(R.id.ll_bhlx_tool_all).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_bhlx_tool).visibility = View.VISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // Starts at half height; setBhTools later adjusts halfExpandedRatio to the measured
        // layout.
        behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        //完成标绘
        requireView().findViewById<RadiusTextView>(R.id.ll_finish_bh).setOnClickListener {
            finishBh()
        }


        // A drop on the plotting area reads an integer from the first clip item and selects the
        // strip item at that position, with isSelect true so an already selected item stays
        // selected.
        requireView().findViewById<CardView>(R.id.cv_bhqy).setOnDragListener { v, event ->
            when (event.action) {
                DragEvent.ACTION_DROP -> {
                    val clipData = event.clipData
                    // Text that is missing or not a number falls back to 0, which selects the
                    // first strip item.
                    val type = try {
                        val itemAt = clipData.getItemAt(0)
                        Integer.parseInt(itemAt.text.toString())
                    } catch (e: Exception) {
                        0
                    }
                    setBhlxClick(type, true)

                }
            }
            // Returning true for every event, including the drag-start event, keeps this view
            // receiving the drag until the drop.
            true
        }

        //标绘回调
        //标绘数据
        viewModel.mBiaohuiListData.observe(this, Observer { data ->
            isFristLoad = false
            // Every emission first removes all drawn records, so a new list never stacks on old
            // shapes. A null or empty list leaves the map empty but keeps listBiaoHuiData as it
            // was.
            uploadBiaohuiMarker()
            if (!data.isNullOrEmpty()) {
                this.listBiaoHuiData = data.toMutableList()
                MapUtils.addBiaohuiOnMap(
                    data, aMap!!,
                    biaohuiMarkers,
                    biaohuiPolygon,
                    biaohuiCircle,
                    biaohuiPolyline,
                )
            }
        })

        // 0 and 1 both reload the records; on 0 an active title editor is also told to reset and
        // plotType goes back to 0. Other values are ignored.
        viewModel.biaohuiZTLiveData.observe(this, Observer { b ->
            if (b == 0) {
                refreshData()
                //在编辑标题时，如果数据删除成功则重置
                if (editTitleEnable != null) {
                    plotType = 0
                    editTitleEnable?.onEditTitleEnable()
                }
            } else if (b == 1) {
                //重新加载数据
                refreshData()
            }
        })

        // Each list is replaced, not merged, and the tool list is rebuilt. Because both observers
        // call setBhTools, one refresh rebuilds it twice.
        viewModel.cdllNoRecordListData.observe(this, Observer { data ->
            wBiaohuiCarList.clear()
            if (data.isNullOrEmpty()) {
                setBhTools()
            } else {
                wBiaohuiCarList.addAll(data)
                setBhTools()
            }
        })

        // Same replace-then-rebuild pattern for persons; an empty result still rebuilds, so
        // persons that have since been plotted disappear from the tools.
        viewModel.ryllNoRecordListData.observe(this, Observer { data ->
            wBiaohuiPersonList.clear()
            if (!data.isNullOrEmpty()) {
                wBiaohuiPersonList.addAll(data)
            }
            setBhTools()
        })

        //请求结束
        viewModel.mRequestEnd.observe(this, Observer {
            (mLoading as LoadingPopupView?)?.dismiss()
        })

        // ajlx is handed to the view-model before the first requests go out.
        viewModel.ajlx = ajlx
        viewModel.getCdllNoRecordOfBiaohui(zqId)
        viewModel.getPersonRyllNoRecordOfBiaohui(zqId)

        // Reverse-geocoding answers come back to onRegeocodeSearched on this fragment.
        geocoderSearch = GeocodeSearch(requireContext())
        geocoderSearch.setOnGeocodeSearchListener(this)


        zqLonPoint?.run {
            // A point at exactly 0.0 latitude or longitude is treated as unset and the camera is
            // not moved.
            if (this.latitude != 0.0 && this.longitude != 0.0) {
                // Waits 500 ms on the io scheduler, then recentres on the main thread without
                // changing zoom; the subscription is saved so onDestroy can dispose it.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : io.reactivex.Observer<Long> {

                        override fun onSubscribe(d: Disposable) {
                            mDisposable = d
                        }

                        override fun onNext(t: Long) {
                            aMap!!.moveCamera(
                                CameraUpdateFactory.changeLatLng(
                                    LatLng(
                                        zqLonPoint!!.latitude,
                                        zqLonPoint!!.longitude
                                    )
                                )
                            )
                        }

                        override fun onError(e: Throwable) {}

                        override fun onComplete() {}

                    })
            }
        }

    }

    /**
     * 标绘工具点击
     */
    fun setBhlxClick(position: Int, isSelect: Boolean = false) {
        // Toggle logic: tapping the active item ends plotting through finishBh, unless isSelect is
        // true (grid picks and drops), in which case nothing happens. Tapping another item marks
        // it as the only selected one, stores it, sets plotType and mounts the matching overlay.
        val bean = mAdapter.getItem(position)
        if (bean.isSelected == true){
            if (! isSelect){
                finishBh()
            }
        }else{
            mAdapter.data.forEachIndexed { index, bhToolBean ->
                bhToolBean.isSelected = index == position
            }
            mAdapter.notifyDataSetChanged()
            setPlotType(bean.plotType)
            currentBhToolBean = bean
            openScreenLocationLayout(true, bean.plotType)
        }
    }

    /**
     * Removes every drawn record object from the map and empties the tracking lists; the
     * mBiaohuiListData observer calls this before each redraw.
     */
    private fun uploadBiaohuiMarker() {
        biaohuiMarkers.forEach {
            it.remove()
        }
        biaohuiCircle.forEach {
            it.remove()
        }
        biaohuiPolygon.forEach {
            it.remove()
        }

        biaohuiPolyline.forEach {
            it.remove()
        }
        biaohuiMarkers.clear()
        biaohuiCircle.clear()
        biaohuiPolygon.clear()
        biaohuiPolyline.clear()
    }

    /**
     *  添加受灾点
     */
    private fun addDisasterMarker() {
        // Does nothing without a site point or when the marker already exists, so repeated calls
        // add only one marker.
        zqLonPoint?.run {
            try {
                if (markerDisaster != null) {
                    return
                }
                val zqloc = LatLng(zqLonPoint!!.latitude, zqLonPoint!!.longitude)
                // The shared LocationType.ICON_DISASTER constant gets ajlx as its flag before
                // MapUtils.getIconId reads it; this changes that constant for every other user as
                // well.
                LocationType.ICON_DISASTER.flag = ajlx
                val view = View.inflate(
                    (AppManager.currentActivity()),
                    R.layout.layout_point,
                    null
                )

                val textPonit = view.findViewById<TextView>(R.id.text_ponit)
                val iconPonit = view.findViewById<ImageView>(R.id.icon_ponit)
                iconPonit.visibility = View.VISIBLE
                iconPonit.setImageResource(
                    MapUtils.getIconId(
                        LocationType.ICON_DISASTER
                    )
                )
                textPonit.text = "受灾点"
                textPonit.visibility = View.VISIBLE

                // The inflated layout is rendered to a bitmap and used as the marker icon; the
                // marker is draggable and drawn on top.
                val bitmap = MapUtils.viewToBitmap(view)
                val options: MarkerOptions = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(zqloc)
                    .title("organization").draggable(true)
                markerDisaster = aMap?.addMarker(options)
                markerDisaster?.isVisible = true
                markerDisaster?.setToTop()
                disasterMakersList.add(markerDisaster!!)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 移除受灾点
     */
    private fun removeDisasterMarker() {
        // Removes the marker from both the map and disasterMakersList, then drops the reference so
        // addDisasterMarker can create a new one.
        if (zqLonPoint != null && markerDisaster != null) {
            try {
                disasterMakersList.remove(markerDisaster!!)
                markerDisaster!!.remove()
                markerDisaster = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The animation helper returns the marker to remember for the next click. Only records whose
     * bhdxlxdm is not Constant.BH_BHDXLXDM_SZD open the edit and delete menu.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        showInfoMarker = MapUtils.setClickMarkerAnimation(showInfoMarker, marker)
        (marker?.`object` as? BiaohuiEntity)?.run {
            if (bhdxlxdm != Constant.BH_BHDXLXDM_SZD){
                showMarkerClickListener(en = this)
            }
        }
        // Returning false lets AMap run its default click handling as well, such as showing the
        // info window.
        return false
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 768 is the disaster form started from onRegeocodeSearched; only result code 769
        // saves. Missing extras fall back to an empty address and 0.0 coordinates.
        if (requestCode == 768 && resultCode == 769) {
            val address = data?.getStringExtra("address") ?: ""
            val latitude = data?.getDoubleExtra("latitude", 0.0) ?: 0.0
            val longitude = data?.getDoubleExtra("longitude", 0.0) ?: 0.0
            val latLng = LatLng(latitude,longitude)
            viewModel.addBiaohuiData(
                address,
                zqId,
                mutableListOf(latLng),
                plotType,
            )
        }
    }

    /**
     * Unregisters from both event pools and disposes the delayed camera move. The tracking lists
     * are only emptied here; nothing is removed from the map.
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
        mDisposable?.dispose()
    }

    /**
     * Converts each reported screen point to a map coordinate with the current projection and
     * saves the shape if at least one point converted. The overlay is then rebuilt for the same
     * plotType, so the user can draw the next shape straight away.
     */
    override fun getScreenLocation(drawEntity: DrawEntity?) {
        val list: List<PointF>? = drawEntity!!.list
        val listLatLng: MutableList<LatLng> = ArrayList()
        if (list != null && list.size > 0) {
            Log.e("plotting","activity 中的数据  getScreenLocation: " + list.size + "shuju " + list.toString())
            for (i in list.indices) {
                // Screen coordinates are cut to whole pixels; for example, 120.8 becomes 120.
                val mLatlng = aMap!!.projection.fromScreenLocation(Point(list[i].x.toInt(),list[i].y.toInt()))
                listLatLng.add(mLatlng)
            }
        }
        if (listLatLng.isNotEmpty()) {
            uploadPolygonArrow(listLatLng, drawEntity.type,drawEntity)
        }
        openScreenLocationLayout(true, plotType = plotType)
    }


    override fun cancelPlotting(type: Int) {
        finishBh()
    }

    /**
     * A null or empty list returns early and keeps the markers already shown. Otherwise the old
     * markers are removed and one marker is built per entry, each tagged with its entity and zqid.
     */
    override fun onAddAroundWaterMakers(points: MutableList<WaterSourceEntity>?, iconType: LocationType) {
        if (points.isNullOrEmpty()) {
            return
        }
        waterSourceMarkers.forEach {
            it.remove()
        }
        waterSourceMarkers.clear()
        points.forEach {
            try {
                // gisY is passed as the first coordinate and gisX as the second; a missing or
                // non-numeric value throws, and that entry is skipped by the catch.
                val latLng = Converter.toGCJ02Point_latlon(it.gisY!!.toDouble(), it.gisX!!.toDouble())
                it.zqid = zqId
                //0:不可用，1:可用无存量，2:可用有存量
                val kyzt = if (it.kyzt == 0) {
                    0
                } else if (StringUtils.isEmpty(it.cls.toString())) {
                    1
                } else if (it.cls.toString() == "0") {
                    1
                } else {
                    2
                }
                // The availability state above comes from kyzt and cls: kyzt 0 gives 0 whatever
                // cls holds, while kyzt 1 with cls 0 gives 1 and kyzt 1 with cls 5 gives 2.
                val options = MapUtils.createMapMarkerOption(latLng, iconType, kyzt)
                val marker = aMap?.addMarker(options)
                marker?.`object` = it
                marker?.isVisible = true
                marker?.isDraggable = false
                waterSourceMarkers.add(marker!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Centres on the point chosen through onShowAroundWaterMakers when one is pending,
        // otherwise on the first new marker, and then clears the pending target.
        if (cameraLatLng == null) {
            cameraLatLng = waterSourceMarkers[0].position
        }
        aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(cameraLatLng))
        cameraLatLng = null
    }

    /**
     * Hides the markers without removing them and drops any pending camera target.
     */
    override fun onHintAroundWaterMakers() {
        cameraLatLng = null
        if (waterSourceMarkers.isEmpty()) {
            return
        }
        for (item in waterSourceMarkers) {
            item.isVisible = false
        }
    }

    /**
     * Centres on the given point and stores it in cameraLatLng, so a following
     * onAddAroundWaterMakers call centres there instead of on its first marker.
     */
    override fun onShowAroundWaterMakers(point: WaterSourceEntity?) {
        if (point != null) {
            cameraLatLng = Converter.toGCJ02Point_latlon(point.gisY!!.toDouble(), point.gisX!!.toDouble())
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(cameraLatLng))
        }
        for (item in waterSourceMarkers) {
            item.isVisible = true
        }
    }

    /**
     * Same replace pattern as the water sources. Each vehicle is placed by MapUtils.addTextMarker
     * into carSourceMarkers, and entries with missing coordinates are skipped by the catch.
     */
    override fun onAddCarMakers(points: MutableList<CarMonitoring>?, iconType: LocationType) {
        if (points.isNullOrEmpty()) {
            return
        }
        carSourceMarkers.forEach {
            it.remove()
        }
        carSourceMarkers.clear()
        points.forEach {
            try {
                val latLng = Converter.toGCJ02Point_latlon(it.y!!.toDouble(), it.x!!.toDouble())
                aMap?.let { map ->
                    MapUtils.addTextMarker(iconType, it, latLng, map, carSourceMarkers)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The camera moves to the first vehicle marker without changing zoom.
        aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(carSourceMarkers[0].position))
    }

    /**
     * Visibility toggles only; the markers stay on the map and in carSourceMarkers.
     */
    override fun onHintCarMakers() {
        if (carSourceMarkers.isNullOrEmpty()) {
            return
        }
        for (item in carSourceMarkers) {
            item.isVisible = false
        }
    }

    override fun onShowCarMakers() {
        if (carSourceMarkers.isNullOrEmpty()) {
            return
        }
        for (item in carSourceMarkers) {
            item.isVisible = true
        }
    }


    override fun addShowDisasterMakers() {
        addDisasterMarker()
    }

    override fun removeDisasterMakers() {
        removeDisasterMarker()
    }

    override fun addShowBiaohuiMakers() {
        refreshData()
    }


    override fun onRemoveMakers() {
        // The info window is closed before the map is wiped, so no window is left for a removed
        // marker.
        if (showInfoMarker != null) {
            if (showInfoMarker!!.isInfoWindowShown) {
                showInfoMarker?.hideInfoWindow()
            }
        }
        // aMap.clear() also removes the disaster marker, so its reference is dropped as well.
        aMap?.clear()
        markerDisaster = null
        disasterMakersList.clear()
        //清除记录的对象
        biaohuiMarkers.clear()
        biaohuiPolygon.clear()
        biaohuiCircle.clear()
        biaohuiPolyline.clear()
        waterSourceMarkers.clear()
    }

    /**
     * Only logs the position; no record is created from a long press in this class.
     */
    override fun onMapLongClick(latLng: LatLng?) {
        EasyLog.DEFAULT.e("onMapLongClick =====${latLng?.toString() ?: ""}")
    }

    override fun onMarkerDragStart(p0: Marker?) {
    }

    override fun onMarkerDrag(p0: Marker?) {
    }

    /**
     * Only markers carrying a BiaohuiEntity save their new position; other dragged markers are
     * ignored.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker?.`object` != null && marker.`object` is BiaohuiEntity) {
            val en = marker.`object` as BiaohuiEntity
            viewModel.uploadBiaoHuiMarker(en, zqId, marker.position)
        }
    }

    /**
     * Branches on the plotType field; the type argument is only forwarded as the record type. For
     * 3 the first point is reverse-geocoded and saving continues in onRegeocodeSearched. For 6 the
     * record name comes from drawEntity.vehiclename. Every other type uses the selected tool
     * item's data, a vehicle or person entity or null.
     */
    fun uploadPolygonArrow(listLatLng: MutableList<LatLng>, type: Int,drawEntity: DrawEntity?) {
        when (plotType) {
            3 -> {
                val lat = listLatLng[0].latitude
                val lng = listLatLng[0].longitude
                val point = LatLonPoint(lat, lng)
                // Asks for the address within a 200-metre radius of the first point, in AMap
                // coordinates.
                val query = RegeocodeQuery(point, 200F, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(query)

            }
            6 -> {
                viewModel.addBiaohuiData(
                    drawEntity?.vehiclename?:"",
                    zqId,
                    listLatLng,
                    type,
                )
            }
            else -> {

                viewModel.addBiaohuiData(
                    currentBhToolBean?.data,
                    zqId,
                    listLatLng,
                    type,
                )
            }
        }

    }

    /**
     * 新增标绘回调
     */
    override fun onNewBiaoHuiMessage(zqid: String) {
        // Messages for other zqId values are ignored, so only this fragment's records are
        // reloaded.
        if (zqid != this.zqId) {
            return
        }
        refreshData()
    }

    /**
     * A null result, a non-success code or a missing formatted address ends without saving
     * anything.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (result == null) {
            return
        } else if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result.regeocodeAddress != null
                && result.regeocodeAddress.formatAddress != null
            ) {
                val addressName = result.regeocodeAddress.formatAddress
                val latLng = LatLng(result.regeocodeQuery.point.latitude,result.regeocodeQuery.point.longitude)
                // While plotType is 3 the address and point go to the disaster form, and the
                // record is saved in onActivityResult. If plotType has changed by the time the
                // answer arrives, the address object is saved directly with the current plotType.
                if (plotType == 3){
                    val intent = Intent(requireContext(), AddDisasterSituationActivity::class.java)
                    intent.putExtra("zqid",zqId)
                    intent.putExtra("intentFlag",0)
                    intent.putExtra("address",result.regeocodeAddress.formatAddress)
                    intent.putExtra("latitude",latLng.latitude)
                    intent.putExtra("longitude",latLng.longitude)
                    startActivityForResult(intent,  768)
                }else{
                    viewModel.addBiaohuiData(
                        result.regeocodeAddress,
                        zqId,
                        mutableListOf(latLng),
                        plotType,
                    )
                }

            } else {
                return
            }
        } else {
            return
        }
    }


    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    /**
     * Shows the loading popup and requests the filtered record list plus both unplotted lists; the
     * popup is dismissed when mRequestEnd emits.
     */
    private fun refreshData() {
        mLoading?.show()
        viewModel.getCurrentBiaoHuiList(zqId, cxJyzt, cxSzlxdm)
        viewModel.getCdllNoRecordOfBiaohui(zqId)
        viewModel.getPersonRyllNoRecordOfBiaohui(zqId)

    }


    /**
     * Records without an id are skipped. The entry is removed from the local list before the
     * delete request, and the reload after biaohuiZTLiveData reports 0 redraws the map.
     */
    private fun deleteMarker(en: BiaohuiEntity?) {
        en?.run {
            val biaohuiId = id ?: return
            listBiaoHuiData?.remove(en)
            viewModel.deltBiaoHuiMarker(zqId, biaohuiId, this)

        }
    }

    /**
     * Sets the active type and its tip, and shows the filter button only for type 3. Any type not
     * listed keeps the default long-press tip.
     */
    fun setPlotType(type: Int) {
        this.plotType = type
        var tips = "提示:选择类型后【长按】地图进行标绘!   "
        requireView().findViewById<RadiusTextView>(R.id.rtv_tips).visibility = View.VISIBLE
        requireView().findViewById<RadiusRelativeLayout>(R.id.tv_shaixuan).visibility = View.GONE
        when (this.plotType) {
            1 -> tips = "提示:【拖动】地图进行车辆标绘!   "
            2 -> tips = "提示:【拖动】地图进行人员标绘!   "
            3 ->{
                tips = "提示:【拖动】地图进行受灾点标绘!   "
                requireView().findViewById<RadiusRelativeLayout>(R.id.tv_shaixuan).visibility =
                    View.VISIBLE
            }
            4 -> tips = "提示:【多次点击】进行线标绘!   "
            5 -> tips = "提示:【拖动】地图进行交通管制标绘!   "
            6 -> tips = "提示:【拖动】地图进行文字标绘!   "
            41 -> tips = "提示:【多次点击】标绘折线箭头!   "
            42 -> tips = "提示:【按住并拖动】标绘进攻箭头!   "
            43 -> tips = "提示:【多次点击】标绘面!   "
            44 -> tips = "提示:【多次点击】标绘受灾面!   "
        }

        requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = tips
    }

    /**
     * Optional listener that biaohuiZTLiveData calls after a successful delete to reset a title
     * editor.
     */
    private var editTitleEnable: EditTitleEnable? = null
    fun setEditTitleEnable(editTitleEnable: EditTitleEnable){
        this.editTitleEnable = editTitleEnable
    }


    /**
     * The first call only starts a load, so the popup opens on a later call once data has arrived.
     * An empty list shows a toast instead of the popup.
     */
    fun getHistoryBiaohuiData(){
        if (isFristLoad){//第一次，再加载一次
            refreshData()
            return
        }
        if (listBiaoHuiData.isNullOrEmpty()){
            EasyToast.DEFAULT.show("无标绘数据")
            return
        }
        // The popup is limited to 80% of the screen height and 90% of the window width, and it
        // gets a copy of listBiaoHuiData, so its positions match the local list.
        XPopup.Builder(requireContext())
            .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * 0.8F).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * 0.9F).toInt())
            .asCustom(listBiaoHuiData?.let {
            val listData = ArrayList<BiaohuiEntity>()
            listData.addAll(it)
            BiaohuiHistoryPopupView(
                requireContext(),
                zqId,
                listData)
            { en, position, type ->
                when (type) {
                    // Removes the local entry only when the position is in range, then deletes on
                    // the server.
                    0 -> {//移除标绘
                        en?.run {
                            val biaohuiId = id ?: return@run
                            if (position in 0 until listBiaoHuiData!!.size) {
                                listBiaoHuiData!!.removeAt(position)
                                viewModel.deltBiaoHuiMarker(zqId, biaohuiId, this)
                            }
                        }
                    }
                    // A record without lat or lng leaves the camera where it is; the records are
                    // reloaded either way.
                    1 -> {//定位标绘坐标
                        var latLng: LatLng? = null
                        listBiaoHuiData?.get(position)?.run {
                            // A record without lat or lng leaves latLng null, and the camera is
                            // not moved.
                            val lat = lat?.toDouble() ?: return@run
                            val lng =
                                listBiaoHuiData?.get(position)?.lng?.toDouble() ?: return@run
                            latLng = LatLng(lat, lng)

                        }
                        latLng?.let { aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(it)) }
                        refreshData()
                    }
                    2 -> {//刷新数据
                        refreshData()
                    }

                }

            }
        }).show()

    }

    /**
     * The popup opens with the current filters; confirming stores both values and reloads.
     */
    fun showShaiXuan(){
        XPopup.Builder(requireContext())
            .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * 0.8F).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * 0.9F).toInt())
            .asCustom(
                DisasterSiteScreenPopupView(
                    { jyzt, szlxdm ->
                        cxJyzt = jyzt
                        cxSzlxdm = szlxdm
                        refreshData()
                    },
                    cxJyzt,
                    cxSzlxdm,
                    requireContext()
                )
            ).show()
    }

    /**
     * 标绘下面的工具栏
     */
    private fun switchBhlx(type: Int){
        // Clears all five tabs, then selects the one for type 0 to 4; -1 or any other value leaves
        // none selected.
        currentBhlx = type
        requireView().findViewById<RadiusTextView>(R.id.rtv_cdll)?.isSelected = false
        requireView().findViewById<RadiusTextView>(R.id.rtv_bd)?.isSelected = false
        requireView().findViewById<RadiusTextView>(R.id.rtv_bx)?.isSelected = false
        requireView().findViewById<RadiusTextView>(R.id.rtv_bm)?.isSelected = false
        requireView().findViewById<RadiusTextView>(R.id.rtv_bwz)?.isSelected = false
        when(type){
            0 ->{
                requireView().findViewById<RadiusTextView>(R.id.rtv_cdll)?.isSelected = true
            }
            1 ->{
                requireView().findViewById<RadiusTextView>(R.id.rtv_bd)?.isSelected = true
            }
            2 ->{
                requireView().findViewById<RadiusTextView>(R.id.rtv_bx)?.isSelected = true
            }
            3 ->{
                requireView().findViewById<RadiusTextView>(R.id.rtv_bm)?.isSelected = true
            }
            4 ->{
                requireView().findViewById<RadiusTextView>(R.id.rtv_bwz)?.isSelected = true
            }
        }

    }

    /**
     * Builds the tool list in a fixed order: one item per unplotted vehicle (type 1) and person
     * (type 2), then types 3, 5, 42, 41, 4, 44, 43 and 6, then three fillers (-1). For example,
     * two vehicles and one person give 14 items: the strip shows 14 and the grid shows 11.
     */
    private fun setBhTools(){
        val list = mutableListOf<BhToolBean>()
        for (car in wBiaohuiCarList){
            list.add(
                BhToolBean(
                    R.drawable.icon_vehicle,
                    "车辆",
                    "${car.cljc ?: car.clmc}\n${car.cphm ?: "无牌"}",
                    1,
                    car
                )
            )
        }
        for (person in wBiaohuiPersonList){
            list.add(
                BhToolBean(
                    R.drawable.icon_forest_firefighter,
                    "人员",
                    StringUtils.getNoNullString(person.xm),
                    2,
                    person
                )
            )
        }

        list.add(
            BhToolBean(
                MapDataRec.getCaseIconMap(ajlx),
                "点",
                "新增受灾点",
                3
            )
        )
        list.add(
            BhToolBean(
                R.drawable.icon_traffic_control,
                "点",
                "交通管制",
                5
            )
        )
        list.add(
            BhToolBean(
                0,
                "线",
                "进攻箭头",
                42
            )
        )
        list.add(
            BhToolBean(
                0,
                "线",
                "折线箭头",
                41
            )
        )
        list.add(
            BhToolBean(
                0,
                "线",
                "标线",
                4
            )
        )

        list.add(
            BhToolBean(
                0,
                "面",
                "受灾面",
                44
            )
        )
        list.add(
            BhToolBean(
                0,
                "面",
                "标面",
                43
            )
        )
        list.add(
            BhToolBean(
                0,
                "点",
                "标文字",
                6
            )
        )

        // The fillers have plot type -1, so they open no overlay and select no tab; they exist
        // only in the strip.
        list.add(
            BhToolBean(
                0,
                "空白",
                "充数的Item",
                -1
            )
        )
        list.add(
            BhToolBean(
                0,
                "空白",
                "充数的Item",
                -1
            )
        )
        list.add(
            BhToolBean(
                0,
                "空白",
                "充数的Item",
                -1
            )
        )

        mAdapter.setList(list)
        // The grid gets a subList view of the same list without the last three entries, so its
        // positions match the strip.
        mAdapterAll.setList(list.subList(0,list.size - 3))
        openScreenLocationLayout(true, plotType = this.plotType)
        // After the rebuild, the item matching both the active plotType and the stored item's text
        // is marked selected again, so the selection survives a data refresh.
        val position = mAdapter.data.indexOfFirst { it.plotType == plotType && it.content == currentBhToolBean?.content }
        if (position in 0 until mAdapter.data.size){
            mAdapter.getItem(position).isSelected = true
            mAdapter.notifyDataSetChanged()
        }
        val viewHeight = requireView().findViewById<RadiusLinearLayout>(R.id.ll_expand_or_fold).measuredHeight
        // The half-height ratio is 47 times the measured height divided by the screen height; for
        // example, a height of 14 on a 2000 screen gives about 0.33. An unmeasured view (0) or a
        // ratio above 1 falls back to 0.33.
        var expandValue = 47 * (viewHeight / ( ScreenUtil.screenHeight + 0f))
        if (expandValue <= 0f || expandValue > 1) expandValue = 0.33f
        behavior?.halfExpandedRatio = expandValue
    }

    /**
     * Tab 0 scrolls to the start; tabs 1 to 4 scroll to the item with type 3, 42, 44 or 6. A type
     * that is not found gives -1, and nothing scrolls.
     */
    private fun setScrollPosition(type: Int){
        val position = when(type){
            0 ->{
                0
            }
            1 ->{
                getPositionByPlotType(3)
            }
            2 ->{
                getPositionByPlotType(42)
            }
            3 ->{
                getPositionByPlotType(44)
            }
            4 ->{
                getPositionByPlotType(6)
            }
            else -> -1
        }
        if (position in 0 until mAdapter.data.size){
            val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_bhlx_tool).layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position,0)
        }
    }

    /**
     * Returns the last index whose plot type matches, or -1.
     */
    private fun getPositionByPlotType(plotType: Int): Int{
        var flagPosition  = -1
        mAdapter.data.forEachIndexed { index, item ->
            if (item.plotType == plotType){
                flagPosition = index
            }
        }
        return flagPosition
    }

    private val listView = arrayListOf<View>()
    /**
     * The overlay container is always emptied and hidden first, so only one overlay is mounted at
     * a time. Vehicle and person overlays read their label from the stored tool item's data; types
     * without a case, such as the default -1, mount nothing. The finish button follows isOpen even
     * when no overlay is mounted.
     */
    private fun openScreenLocationLayout(isOpen: Boolean, plotType: Int = -1) {
        requireView().findViewById<FrameLayout>(R.id.fl_layout).visibility = View.INVISIBLE
        requireView().findViewById<FrameLayout>(R.id.fl_layout).removeAllViews()
        listView.clear()
        var baseView: View? = null
        when (plotType) {
            1 -> {//点
                val entity: CarEntity? = currentBhToolBean?.data as CarEntity?
                baseView = DotPlotGroup(requireContext(), (currentBhToolBean?.icon ?: 0), "${StringUtils.getNoNullString(entity?.cljc)} ${StringUtils.getNoNullString(entity?.cphm)}", plotType, this)
            }
            2 -> {//点
                val entity: PersonBiaohuiEntity? = currentBhToolBean?.data as PersonBiaohuiEntity?
                baseView = DotPlotGroup(requireContext(), (currentBhToolBean?.icon ?: 0), StringUtils.getNoNullString(entity?.xm), plotType, this)
            }
            3,
            5,
            6 -> {//点
                baseView = DotPlotGroup(requireContext(), (currentBhToolBean?.icon ?: 0), StringUtils.getNoNullString(currentBhToolBean?.content), plotType, this)
            }
            41 -> {//线
                baseView = StraightArrowGroup(requireContext(), this)
            }
            4 -> {//线
               baseView = FoldLineGroup(requireContext(), this)
            }
            42 -> {//线
                baseView = DirectionTuji(requireContext(), this)
            }
            43 -> {//面
                baseView = PlottingFreeAreaGroup(requireContext(), this)
            }
            44 -> {//面
                baseView = PlottingFreeAreaGroup(requireContext(), this, 44)
            }
        }

        requireView().findViewById<RadiusTextView>(R.id.ll_finish_bh).visibility  = if (isOpen) View.VISIBLE else View.GONE
        if (isOpen && baseView != null) {
            requireView().findViewById<FrameLayout>(R.id.fl_layout).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(baseView)
            listView.add(baseView!!)

        }

    }

    /**
     * 完成标绘
     */
    private fun finishBh(){
        // Called with isOpen false, so the overlay is removed and the finish button hidden; then
        // all items are deselected, the tip is reset and plotType goes back to 0.
        openScreenLocationLayout(false)
        mAdapter.data.forEach {
            it.isSelected = false
        }
        mAdapter.notifyDataSetChanged()
        requireView().findViewById<RadiusTextView>(R.id.rtv_tips).text = "提示:选择类型后【长按、点击、拖动】进行标绘!   "
        plotType = 0
        requireView().findViewById<RadiusTextView>(R.id.ll_finish_bh).visibility = View.GONE
    }
    private var currentBhlx: Int = -1

    //标绘线箭头，面箭头
    private val onPolylineClickListener: AMap.OnPolylineClickListener =
        AMap.OnPolylineClickListener {
            // Finds the clicked line's record by matching its map id against mapElementId and
            // opens the edit and delete menu.
            EasyLog.DEFAULT.e("line click")
            findBiaoHuiEntityFromPolygon(it?.id)?.let { be ->
                showLineClickDialog(
                    be
                )
            }
        }

    /**
     * Plain map clicks are tested against the drawn polygons.
     */
    private val onMapClickListener: AMap.OnMapClickListener = AMap.OnMapClickListener {
        EasyLog.DEFAULT.e("map click ")
        checkPolygonClick(it)
    }

    /***
     * 检测是否点击在标绘面上
     */
    private fun checkPolygonClick(latLng: LatLng?): Boolean {
        // Stops at the first polygon in list order that contains the point, so for overlapping
        // areas the one drawn first wins.
        if (latLng == null) return false
        biaohuiPolygon.forEach {
            if (it.contains(latLng)) {
                onPolygonClick(it)
                return true
            }
        }
        return false
    }

    /***
     * 面或面箭头的点击事件
     */
    private fun onPolygonClick(p: Polygon) {
        findBiaoHuiEntityFromPolygon(p.id)?.let { be ->
            showPolygonClickDialog(be)
        }

    }

    /**
     * Looks in the view-model's latest list, not in listBiaoHuiData, and returns the first record
     * whose mapElementId equals the id; a blank id gives null.
     */
    private fun findBiaoHuiEntityFromPolygon(id: String?): BiaohuiEntity? {
        EasyLog.DEFAULT.e("p.id = ${id}")
        if (id.isNullOrBlank()) return null
        viewModel.mBiaohuiListData.value?.forEach {
            EasyLog.DEFAULT.e("be.id = ${it.mapElementId}")
            if (it.mapElementId == id) return it
        }
        return null
    }

    /**
     * Deletion runs only from the confirming button of the tip dialog.
     */
    private fun showDeleteBiaoHuiDialog(en: BiaohuiEntity) {
        EasyLog.DEFAULT.e(en.bhdxlxdm)
        AlertDialogUtil.alertTips(
            requireContext(),
            "温馨提示",
            "确定删除该标绘？",
            {},
            { deleteMarker(en) }
        )
    }

    /**
     * Item 0 edits; any other item asks to confirm deletion. The line and polygon dialogs below
     * behave the same way.
     */
    private fun showMarkerClickListener(en: BiaohuiEntity) {
        val item = arrayOf("修改", "删除")
        XPopup.Builder(this@PlottingMapFragment.context).asBottomList(
            en.mc,
            item
        ) { positon, text ->
            if (positon == 0) {
                editStyle(en)
            } else {
                showDeleteBiaoHuiDialog(en)
            }
        }.show()
    }

    private fun showLineClickDialog(en: BiaohuiEntity) {
        val item = arrayOf("修改", "删除")
        XPopup.Builder(this@PlottingMapFragment.context).asBottomList(
            en.mc,
            item
        ) { positon, text ->
            if (positon == 0) {
                editStyle(en)
            } else {
                showDeleteBiaoHuiDialog(en)
            }
        }.show()
    }

    private fun showPolygonClickDialog(en: BiaohuiEntity) {
        val item = arrayOf("修改", "删除")
        XPopup.Builder(this@PlottingMapFragment.context).asBottomList(
            en.mc,
            item
        ) { positon, text ->
            if (positon == 0) {
                editStyle(en)
            }else {
                showDeleteBiaoHuiDialog(en)
            }
        }.show()
    }

    /**
     * Chooses the editor by bhdxlxdm: name-based types get a text input, arrows and polygons get
     * the style popup, and the broken-line arrow passes false so the solid-line option is shown.
     * Anything else shows a toast. Returns early when the fragment is detached.
     */
    private fun editStyle(en: BiaohuiEntity) {
        if (context == null) return
        when (en.bhdxlxdm) {
            Constant.BH_BHDXLXDM_CAR -> {//修改车牌号
                showEditMarkerNameDialog("修改车牌号", en, en.mc)
            }
            Constant.BH_BHDXLXDM_PERSON -> {//人员
                showEditMarkerNameDialog("修改人员姓名", en, en.mc)
            }
            Constant.BH_BHDXLXDM_TRAFFIC_CONTROL -> {//修改交通管制内容
                showEditMarkerNameDialog("修改内容", en, en.mc)
            }
            Constant.BH_BHDXLXDM_WZ -> {//修改文字内容
                showEditMarkerNameDialog("修改文字", en, en.mc)
            }
            Constant.BH_BHDXLXDM_POLYGON_ARROW -> {//修改面箭头
                editArrowLinePolygonStyle(en)
            }
            Constant.BH_BHDXLXDM_BROKEN_LINE_ARROW -> {//修改线箭头
                editArrowLinePolygonStyle(en, false)
            }
            Constant.BH_BHDXLXDM_POLYGON -> {//修改面
                editArrowLinePolygonStyle(en)
            }
            else -> {
                EasyToast.DEFAULT.show("不支持修改")
            }
        }
    }

    /**
     * A blank default is shown as an empty input.
     */
    private fun showEditMarkerNameDialog(
        dialogTitle: String,
        en: BiaohuiEntity,
        defaultValue: String? = ""
    ) {
        XPopup.Builder(getContext()).asInputConfirm(
            dialogTitle,
            "", defaultValue ?: "", ""
        ) {
            // The new name goes onto a copy, so the original entity keeps its old name until the
            // list is reloaded.
            en.copy().run {
                mc = it
                viewModel.uploadBiaoHui(en.id!!, zqId, this)
            }
        }.show()
    }

    /**
     * Style data is JSON in bhys; invalid or null JSON returns silently. Only lines get the
     * current isSolid value; polygons pass null.
     */
    private fun editArrowLinePolygonStyle(en: BiaohuiEntity, isPolygon: Boolean = true) {
        val config = try {
            Gson().fromJson(en.bhys, BiaohuiConfigEntity::class.java)
        } catch (e: Exception) {
            return
        } ?: return

        var tempColor = config.lineColor
        var tempLineSize = config.lineWidth
        var tempArrowSize = ""
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .asCustom(
                PlottingColorSelectPopupView(requireContext(),
                    tempColor,
                    tempLineSize,
                    tempArrowSize,
                    if (isPolygon) null else config.isSolid
                ) { mColor, mLine, mArrow, isSolidLine ->
                    EasyLog.DEFAULT.e("$mColor  $mLine $mArrow")
                    // Empty colour or width means unchanged; a new colour is used for both the
                    // line and the fill.
                    if (mColor.isNotEmpty()) {
                        config.lineColor = mColor
                        config.fillColor = mColor
                    }
                    if (mLine.isNotEmpty()) {
                        config.lineWidth = mLine
                    }
                    EasyLog.DEFAULT.e("修改标绘 ${Gson().toJson(config)}")
                    // Only an explicit false stores a dashed line; null, which the polygon case
                    // can return, stores true. The original entity is updated in place and then
                    // uploaded.
                    config.isSolid = isSolidLine != false
                    en.bhys = Gson().toJson(config)
                    viewModel.uploadBiaoHui(en.id!!, zqId, en)
                }).show()
    }

    companion object {
        /**
         * A null location is left out of the bundle, and null strings are read back as empty
         * strings by initParam.
         */
        fun newInstance(zqid: String, local: LatLonPoint?, ajlx: String?, isPlot: String?):
                PlottingMapFragment
        {
            val fragment = PlottingMapFragment()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            bundle.putString("ajlx", ajlx)
            bundle.putString("isPlot", isPlot)
            if (local != null){
                bundle.putParcelable("local", local)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
