/*
 * Shows one data record on an AMap map with a bottom sheet under it. The ids from the arguments
 * drive loadData. The first record in listData adds a marker, centres the camera on it and selects
 * it, which opens the detail card and refreshes DetailSjcjFragment. The sheet holds
 * DetailSjcjFragment and AddSjcjFragment as children. setBottomSheetContent shows one of them,
 * sets the half-expanded ratio and footer bar, and pushes it onto fragmentLinkedList, which
 * backSjcjHome pops. Child cards drive this fragment through SjcjBottomSheetOptionEvent on RxBus,
 * and every MapView lifecycle call is forwarded from the overrides here.
 */
package com.cn.talrovo.chinafree.ui.sjcj.tj

import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.navi.AMapNavi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentSjcjTjListDetailBinding
import com.cn.talrovo.chinafree.event.SjcjBottomSheetBehaviorSlideEvent
import com.cn.talrovo.chinafree.event.SjcjBottomSheetOptionEvent
import com.cn.talrovo.chinafree.ui.sjcj.home.AddSjcjFragment
import com.cn.talrovo.chinafree.ui.sjcj.home.DetailSjcjFragment
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcDataDetailBean
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcLbBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus

import java.util.LinkedList

/**
 * Type codes for setBottomSheetContent and setBottomSheetContentSubmit. 0 selects the add card and
 * its footer, and 3 selects the detail card. Any other value hides both footers and gives a 0.45
 * half-expanded ratio.
 */
const val BOTTOM_SHEET_CONTENT_ADD = 0
const val BOTTOM_SHEET_CONTENT_DETAIL = 3

class SjcjTjListDetailFragment : CoreBaseFragment(){
    /**
     * Nullable because onDestroyView clears it; after that, every safe-call access here does
     * nothing.
     */
    private var mVB: FragmentSjcjTjListDetailBinding? = null
    private val mVM: SjcjTjListDetailViewModel by viewModels()
    /**
     * 高德地图相关
     */
    private var aMap: AMap? = null //地图对象
    /**
     * Several steps set this: the default camera in initMap, an early non-zero location fix, the
     * locate button and the loaded record's marker. setMarkerClick passes it to the detail card.
     */
    private var currentLatLng: LatLng? = null //当前选中点位
    private var currentMarker: Marker? = null //当前标记
    private var currentTcMarker: Marker? = null //当前数据点标记
    private lateinit var mUiSettings: UiSettings //地图UI设置
    private lateinit var mAMapNavi: AMapNavi
    private var isMyLocationFirst: Boolean = true
    /**
     * The marker currently shown as selected; setMarkerClick resets its scale before selecting
     * another, and toEditDataByMarker reads it.
     */
    private var selectMarker: Marker? = null
    private var chooseAddressMarker: Marker? = null //选择地址标记
    private var myLocation: Location? = null
    /***************************************************/
    /**
     * bottomsheet相关
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null //bottomSheet控制
    /**
     * The last type passed to setBottomSheetContent; it stays null until that method first runs.
     */
    private var bottomSheetContentIndex: Int? = null
    /**
     * Holds the first record of the latest listData emission.
     */
    private var detail:SjcjTcDataDetailBean?=null

    /**
     * 视角修改相关
     */
    private var currentCameraLatLng: LatLng? = null
    /**************************************************/
    private var poiXzqhdm = "510000"
    private var currentDistance = "500"
    private var detailSjcjFragment: DetailSjcjFragment? = null//详情fragment
    private var addSjcjFragment: AddSjcjFragment? = null//新增fragment
    /**************************************************/
    private var layer_id = ""
    private var layer_code = ""
    private var data_id = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentSjcjTjListDetailBinding.bind(view)
        // mapView.onCreate must receive savedInstanceState before initMap reads mapView.map. The
        // MapView then needs each later lifecycle call, which the overrides below forward.
        mVB?.mapView?.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        // Missing arguments become empty strings, so loadData, the detail card and the edit card
        // always get non-null ids.
        layer_id = arguments?.getString("layer_id") ?: ""
        layer_code = arguments?.getString("layer_code") ?: ""
        data_id = arguments?.getString("data_id") ?: ""

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_sjcj_tj_list_detail
    }

    companion object {
        /**
         * These keys must match the ones initParam reads.
         */
        fun newInstance(layer_id:String,layer_code:String,data_id:String) =
            SjcjTjListDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("layer_id",layer_id)
                    putString("layer_code",layer_code)
                    putString("data_id",data_id)
                }
            }
    }

    private var title = ""
    override fun initView() {
        mVB?.run {
            // title is only ever set here, so the header first shows 详情 and is replaced by the
            // record's dwmc once data loads.
            if(title.isEmpty()){
                title = "详情"
            }
            commonHeader.tvTitle.text = title
            commonHeader.titleToolbar.title = ""
            commonHeader.titleToolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // initMap must run first because it assigns aMap, which setMapTypeChange and the
            // locate button rely on.
            initMap()
            setMapTypeChange(1)
            llDw.setOnClickListener {
                // The tap removes currentMarker. If a fix has arrived, the camera then centres on
                // it one zoom level closer than now; with no fix yet, only the removal happens.
                currentMarker?.remove()
                myLocation?.let {
                    currentLatLng = LatLng(it.latitude, it.longitude)
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            currentLatLng,
                            aMap!!.cameraPosition.zoom + 1,
                            0f,
                            0f
                        )
                    )
                    aMap!!.animateCamera(cameraUpdate)
                }
            }
            // Both cards are added once to fl_bottom_sheet and afterwards only hidden or shown.
            // The detail card starts visible and is the first entry on the stack.
            addSjcjFragment = AddSjcjFragment.newInstance()
            detailSjcjFragment = DetailSjcjFragment.newInstance()
            childFragmentManager.beginTransaction().add(R.id.fl_bottom_sheet,detailSjcjFragment!!)
                .add(R.id.fl_bottom_sheet,addSjcjFragment!!)
                .hide(addSjcjFragment!!).show(detailSjcjFragment!!).commit()
            fragmentLinkedList.push(detailSjcjFragment!!)
            behavior = BottomSheetBehavior.from(bottomSheetBehavior)
            behavior?.let {
                it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    // Each slide offset is posted on RxBus as a SjcjBottomSheetBehaviorSlideEvent;
                    // state changes are not handled.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        RxBus.post(SjcjBottomSheetBehaviorSlideEvent(slideOffset))
                    }
                })
            }
        }

        // Hides both footer bars until a card is chosen, then wires the detail footer's buttons.
        setBottomSheetContentSubmit()
        initBottomSheetContentSubmitClickListener()
    }

    override fun initData() {
        super.initData()
        mVM.mRequestEnd.observe(this){

        }
        mVM.listData.observe(this){
            // Only the first record is used; an empty list leaves the map and the header
            // unchanged.
            if(it.isNotEmpty()){
                val obj = it[0]
                detail = obj
                mVB?.commonHeader?.tvTitle?.text = obj.dwmc
                // Hides the edit button in the detail footer. The posted isEditDataEnable event
                // carries true only when the record's dept_id equals the user's.
                mVB?.submitSjcjDetail?.llBj?.isGone = true
                RxBus.post(SjcjBottomSheetOptionEvent("isEditDataEnable",mutableListOf(obj.dept_id == mVM.userEntity.dept_id)))

                //地图定位
                var gisX = obj.gis_x?.toDouble() ?: 0.0
                var gisY = obj.gis_y?.toDouble() ?: 0.0
                val point = Converter.toGCJ02Point(gisY,gisX)
                point?.let {
                    val latLng = LatLng(it.latitude, it.longitude)
                    aMap?.let {
                        it.addMarker(MarkerOptions().icon(
                            BitmapDescriptorFactory.fromResource(
                                CommonUtils.getSjcjTcIconByCode(obj.layer_code)
                            )
                        ).position(latLng)
                        )?.let {
                            // The record is attached as the marker's object, which clickTcMarker
                            // and toEditDataByMarker test by casting.
                            it.`object` = obj
                            currentTcMarker = it
                            tcMarkerList.add(it)
                            // The camera moves to the marker's own position at zoom 17 with no
                            // tilt or rotation. The marker is then selected, which opens the
                            // detail card.
                            currentLatLng = LatLng(it.position.latitude, it.position.longitude)
                            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                                CameraPosition(
                                    currentLatLng,
                                    17f, 0f, 0f
                                )
                            )
                            aMap!!.animateCamera(cameraUpdate)
                            setMarkerClick(it)
                        }

                    }
                }
            }
        }
        // Commands from the child cards arrive here, and the subscription is registered through
        // mVM.add. Options not listed are ignored.
        mVM.add(RxBus.toObservable(SjcjBottomSheetOptionEvent::class.java).subscribe {
            when (it.option) {
                "toMyLocation" -> {
                    toMyLocation()
                }
                "backSjcjHome" -> {
                    backSjcjHome()
                }
                "toEditData" -> {
                    // Expects entries 0 to 2 to be the id, layer id and layer code as Strings; a
                    // shorter list or other types throw at the index or cast.
                    it.param?.let{
                        val id = it[0] as String
                        val layerId = it[1] as String
                        val layerCode = it[2] as String
                        toEditData(id,layerId,layerCode)
                    }
                }
                "isShowYa" ->{
                    // An empty list is ignored; otherwise its first Boolean shows or hides the
                    // llYa and llFx buttons together.
                    it.param?.let { list ->
                        if(list.isNotEmpty()){
                            val isShowYa = list[0] as Boolean
                            val visibility = if(isShowYa) View.VISIBLE else View.GONE
                            mVB?.submitSjcjDetail?.llYa?.visibility = visibility
                            mVB?.submitSjcjDetail?.llFx?.visibility = visibility
                        }
                    }
                }
            }

        })
        onRefreshData()
    }

    fun onRefreshData(){
        // Reloads using the ids read in initParam.
        mVM.loadData(layer_id,data_id)
    }

    fun initMap() {
        mVB?.run {
            aMap = this.mapView.map
            mUiSettings = this.mapView.map.uiSettings
        }
        mUiSettings.isZoomControlsEnabled = false
        // The built-in zoom and locate buttons are turned off; llDw provides locate instead.
        mUiSettings.isMyLocationButtonEnabled = false
        mUiSettings.logoPosition = 0 //左下角
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(5)//连续定位
        // Alpha 00 makes the accuracy circle's border and fill fully transparent, so only the
        // custom icon is drawn.
        myLocationStyle.strokeColor(Color.parseColor("#00ffffff"))// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"))// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f)// 设置圆形的边框粗细
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_sjcj_map_gps_locked
                )
            )
        )
        // Location updates are requested every 30000 ms, that is every 30 seconds.
        myLocationStyle.interval(30000)
        myLocationStyle.showMyLocation(true)
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.run {
            this.isMyLocationEnabled = true
            this.isTrafficEnabled = true
        }
        mAMapNavi = AMapNavi.getInstance(requireContext().applicationContext)
        aMap?.let {
            // Every fix is stored in myLocation for the locate button. While isMyLocationFirst is
            // true, a fix with both coordinates non-zero also replaces currentLatLng.
            it.setOnMyLocationChangeListener {
                it?.let {
                    myLocation = it
                    if(isMyLocationFirst){
                        if(it.latitude != 0.0 && it.longitude != 0.0){
                            currentLatLng = LatLng(it.latitude, it.longitude)
                        }
                    }
                }
            }
        }
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {}

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                cameraPosition?.let {
                    // While isActiveMoveCamera is false, this one finished move is skipped and the
                    // flag is set back to true. Otherwise the new target is kept in
                    // currentCameraLatLng.
                    if (!isActiveMoveCamera) {
                        isActiveMoveCamera = true
                        return
                    }
                    val target = it.target
                    target?.let {
                        currentCameraLatLng = it
                    }
                }
            }
        })
        aMap?.let {
            it.setOnMarkerClickListener { marker ->
                setMarkerClick(marker)
                // Returning true marks the tap as handled, so the map's default marker behaviour
                // does not run.
                return@setOnMarkerClickListener true
            }
        }
        aMap?.let {
            it.setOnPolylineClickListener { polyline ->

            }
        }
        // Fixed starting view at zoom 17 that also seeds currentLatLng until the record's marker
        // moves the camera.
        val latLng = LatLng(30.572961, 104.066301)
        currentLatLng = latLng
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                latLng, 17f, 0f, 0f
            )
        )
        aMap!!.animateCamera(cameraUpdate)
    }

    /**
     * 点击标记设置标记点动画
     */
    private fun setMarkerClick(marker: Marker) {
        // The old selection and the tapped marker are both reset before the tapped one gets the
        // selected scale, so tapping the same marker twice still leaves it selected. The detail
        // card then opens half-expanded and refreshes with this fragment's ids, 200.0 and
        // currentLatLng.
        setNotClickedMarkerAnim(selectMarker)
        setNotClickedMarkerAnim(marker)
        selectMarker = marker
        setClickedMarkerAnim(marker)
        setBottomSheetContent(BOTTOM_SHEET_CONTENT_DETAIL)
        detailSjcjFragment?.refreshDataByParent(layer_id, layer_code, data_id,200.0,currentLatLng)
    }

    private var currentMapType = 1 //默认普通地图

    /**
     * 设置地图样式
     */
    private fun setMapTypeChange(mapType: Int) {
        // The type is stored in currentMapType and applied if the map exists; initView passes 1.
        currentMapType = mapType
        aMap?.setMapType(currentMapType)
    }

    /**
     * 地图生命周期
     */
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
    override fun onDestroyView() {
        // The map is destroyed before the binding is dropped, because mVB is the only route to
        // mapView.
        mVB?.mapView?.onDestroy()
        mVB = null
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        mVB?.mapView?.onDestroy()
    }
    /************************************************************************************************************************/
    /**
     * 点击标记点动画
     */
    private var tcMarkerList: MutableList<Marker> = mutableListOf()
    fun clickTcMarker(bean:SjcjTcLbBean){
        // Markers whose object is not a SjcjTcDataDetailBean are skipped. The test compares
        // bean.id with this fragment's data_id, and return@forEach ends only the current
        // iteration. When it matches, each tagged marker is selected in turn and the last one
        // stays selected.
        tcMarkerList.forEach { marker ->
            val obj = try{
                val time = marker.`object` as SjcjTcDataDetailBean
                time
            }catch (e:Exception){
                null
            }
            obj?.let {
                if(bean.id == data_id){
                    setMarkerClick(marker)
                    return@forEach
                }
            }
        }
    }
    private fun setNotClickedMarkerAnim(marker: Marker?){
        // Calls startAnimation, then attaches a zero-duration scale from 1.0 to 1.5 on both axes.
        // A null marker, as on the first selection, is ignored.
        marker?.startAnimation()
        marker?.let {
            val anim = ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f)
            anim.setDuration(0L)
            anim.fillMode = 1
            it.setAnimation(anim)
        }
    }
    private fun setClickedMarkerAnim(marker: Marker?){
        // The reverse of setNotClickedMarkerAnim: a zero-duration scale from 1.5 back to 1.0.
        marker?.startAnimation()
        marker?.let {
            val anim = ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f)
            anim.setDuration(0L)
            anim.fillMode = 1
            it.setAnimation(anim)
        }
    }
    /************************************************************************************************************************/
    fun backSjcjHome(isRemoveCurrentMarker: Boolean = false){
        // Returns the sheet to rest: map tools visible, both footers hidden, sheet collapsed,
        // keyboard hidden and the top card popped from fragmentLinkedList. currentMarker is
        // removed only when the flag is true, and the visible child card is not switched here.
        mVB?.rlMapTool?.visibility = View.VISIBLE
        //切换bottomsheet显示组件
        setBottomSheetContentSubmit()
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        if(isRemoveCurrentMarker){
            currentMarker?.remove()
        }
        requireContext()?.let {
            SoftKeyboardUtil.hideInput(it)
        }
        if(fragmentLinkedList.isNotEmpty()){
            fragmentLinkedList.pop()
        }
    }
    fun toMyLocation(){
        // Reuses the locate button's click listener, so it behaves exactly like tapping llDw.
        mVB?.llDw?.performClick()
    }
    fun toEditDataByMarker(){
        // Acts only when the selected marker carries a SjcjTcDataDetailBean, then opens the edit
        // card with this fragment's own ids.
        selectMarker?.let {
            val oj = try {
                val time = it.`object` as SjcjTcDataDetailBean
                time
            }catch (e:Exception){
                null
            }
            oj?.let {
                val id = data_id
                val layerId = layer_id
                val layerCode = layer_code
                toEditData(id,layerId,layerCode)
            }
        }
    }
    fun toEditData(id:String,layer_id:String,layer_code:String){
        // Shows the add card fully expanded and resets it with mode 1; toDetailData does the same
        // with mode 2.
        setBottomSheetContent(BOTTOM_SHEET_CONTENT_ADD,BottomSheetBehavior.STATE_EXPANDED)
        addSjcjFragment?.resetInitData(1,id,layer_id,layer_code)
    }
    fun toDetailData(id:String,layer_id:String,layer_code:String){
        setBottomSheetContent(BOTTOM_SHEET_CONTENT_ADD,BottomSheetBehavior.STATE_EXPANDED)
        addSjcjFragment?.resetInitData(2,id,layer_id,layer_code)
    }
    fun showSearchMore(){
        mVB?.llXs?.performClick()
    }
    /**
     * Read and reset by onCameraChangeFinish; while false, the next finished camera move is not
     * recorded.
     */
    private var isActiveMoveCamera = true
    /**
     * Stack of cards shown: initView pushes the detail card, every setBottomSheetContent pushes
     * another entry, and each backSjcjHome pops one.
     */
    private val fragmentLinkedList = LinkedList<Fragment>()
    private fun setBottomSheetContent(type: Int = BOTTOM_SHEET_CONTENT_DETAIL,behaviorState:Int = BottomSheetBehavior.STATE_HALF_EXPANDED){
        /**
         * 0：新增卡片
         * 3：详情卡片
         */
        bottomSheetContentIndex = type
        // commitNow applies the hide and show immediately, before the chosen card's
        // BOTTOM_SHEET_HALF_EXPANDED_RATIO is read and set on the sheet. Example: toEditData
        // passes 0 with STATE_EXPANDED, so the add card shows, the sheet expands and the add
        // footer appears.
        val ratio = when (type) {
            BOTTOM_SHEET_CONTENT_ADD -> {
                (childFragmentManager.beginTransaction().hide(detailSjcjFragment!!).show(
                    addSjcjFragment!!).commitNow())
                fragmentLinkedList.push(addSjcjFragment!!)
                addSjcjFragment!!.BOTTOM_SHEET_HALF_EXPANDED_RATIO
            }
            BOTTOM_SHEET_CONTENT_DETAIL -> {
                (childFragmentManager.beginTransaction().hide(addSjcjFragment!!).show(
                    detailSjcjFragment!!).commitNow())
                fragmentLinkedList.push(detailSjcjFragment!!)
                detailSjcjFragment!!.BOTTOM_SHEET_HALF_EXPANDED_RATIO
            }
            else -> {
                0.45f
            }
        }
        behavior?.let {
            behavior!!.setHalfExpandedRatio(ratio)
        }
        behavior?.let{
            it.state = behaviorState
        }
        setBottomSheetContentSubmit(type)
    }
    /************************************************************************************************************************/
    /*****************************************************************************************************************
     * bottomsheet布局切换方法
     * */
    fun setBottomSheetContentSubmit(type: Int = -1) {
        // Both footers are hidden first, so the default -1 or any unknown type leaves none visible
        // and at most one is ever shown.
        mVB?.submitSjcjDetail?.root?.visibility = View.GONE
        mVB?.submitSjcjAdd?.root?.visibility = View.GONE
        when (type) {
            BOTTOM_SHEET_CONTENT_ADD -> {
                mVB?.submitSjcjAdd?.root?.visibility = View.VISIBLE
            }
            BOTTOM_SHEET_CONTENT_DETAIL -> {
                mVB?.submitSjcjDetail?.root?.visibility = View.VISIBLE
            }
        }
    }
    fun initBottomSheetContentSubmitClickListener() {
        // Each detail footer button calls onSubmitClick with its own code from 1 to 5, except
        // llBj, which opens the edit card for this record.
        mVB?.submitSjcjDetail?.llBj?.setOnClickListener {
            toEditData(data_id,layer_id,layer_code)
        }
        mVB?.submitSjcjDetail?.rtvDh?.setOnClickListener {
            detailSjcjFragment?.onSubmitClick(1)
        }
        mVB?.submitSjcjDetail?.rtvLx?.setOnClickListener {
            detailSjcjFragment?.onSubmitClick(2)
        }
        mVB?.submitSjcjDetail?.llJl?.setOnClickListener {
            detailSjcjFragment?.onSubmitClick(3)
        }
        mVB?.submitSjcjDetail?.llYa?.setOnClickListener {
            detailSjcjFragment?.onSubmitClick(4)
        }
        mVB?.submitSjcjDetail?.llFx?.setOnClickListener {
            detailSjcjFragment?.onSubmitClick(5)
        }
    }

    private val mAdapterTc by lazy {
        // Rows must hold an Int under icon, a String under name and a Boolean under isSelected; a
        // missing or mistyped value throws at the cast. isSelected picks the open or closed
        // indicator icon.
        object :BaseQuickAdapter<HashMap<String,Any>, BaseViewHolder>(R.layout.item_sjcj_data_tc){
            override fun convert(holder: BaseViewHolder, item: HashMap<String, Any>) {
                val icon = item["icon"] as Int
                holder.setImageResource(R.id.iv_icon,icon)
                holder.setText(R.id.tv_name,item["name"] as String)
                if(item["isSelected"] as Boolean){
                    holder.setImageResource(R.id.iv_selected, R.mipmap.ic_sjcj_sjtc_open)
                }else{
                    holder.setImageResource(R.id.iv_selected, R.mipmap.ic_sjcj_sjtc_close)
                }
            }
        }
    }

}
