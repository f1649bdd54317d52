/*
 * Drives a map screen: an AMap view shows the user's location, a search-distance circle and layer
 * markers, and a bottom sheet swaps between four child fragments (address choice, add form, layer
 * list, detail). Location updates, camera moves and marker taps set the chosen point and pass it
 * to the child fragments. refreshTcData hands that point, the distance, the layer ids and the data
 * type to the layer-list fragment. The child fragments call back through public methods and RxBus
 * option events, and a LinkedList stack records which sheet content was shown so the back key can
 * step back through it. Layer ids, data type and distance are kept in EasySharedPreferences
 * between runs.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.navi.AMapNavi
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentSjcjHomeBinding
import com.cn.talrovo.chinafree.event.SjcjBottomSheetBehaviorSlideEvent
import com.cn.talrovo.chinafree.event.SjcjBottomSheetBehaviorStateEvent
import com.cn.talrovo.chinafree.event.SjcjBottomSheetOptionEvent
import com.cn.talrovo.chinafree.ui.sjcj.SjcjFragment
import com.cn.talrovo.chinafree.ui.sjcj.SjcjHelpActivity
import com.cn.talrovo.chinafree.ui.yyjc.bean.SjcjTcLbBean
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus

import java.util.LinkedList

/**
 * Content types for setBottomSheetContent and setBottomSheetContentSubmit;
 * setBottomSheetContentSubmit also takes -1, meaning no content bar.
 */
const val BOTTOM_SHEET_CONTENT_ADD = 0
const val BOTTOM_SHEET_CONTENT_CHOOSEADDRESS = 1
const val BOTTOM_SHEET_CONTENT_LB = 2
const val BOTTOM_SHEET_CONTENT_DETAIL = 3

/**
 * Must be hosted by a SjcjFragment, because setBottomSheetContentSubmit casts parentFragment to
 * that type. The MapView lifecycle is forwarded by hand in the overrides below.
 */
class SjcjHomeFragment : CoreBaseFragment() {

    /**
     * Null until onViewCreated binds the view.
     */
    private var mVB: FragmentSjcjHomeBinding? = null

    private var isHomePage = false

    private val mVM: SjcjHomeViewModel by viewModels()

    /**
     * Latest location update from the map's location layer; the llDw handler recenters on it.
     */
    private var myLocation: Location? = null // 我的位置
    private var aMap: AMap? = null
    private lateinit var mUiSettings: UiSettings
    /**
     * The chosen point. The initial default, the first location update, llDw and setAddressPoi set
     * it. It is the centre of the distance circle, the position passed by refreshTcData, and the
     * value sent to the detail fragment with a tapped marker.
     */
    private var currentLatLng: LatLng? = null // 当前选择坐标
    /**
     * Centre after the last camera move that isActiveMoveCamera did not suppress; rlCj searches
     * around this point, not around currentLatLng.
     */
    private var currentCameraLatLng: LatLng? = null // 摄像机中心坐标
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var currentMarker: Marker? = null // 当前选择位置
    /**
     * Not private because SjcjHomeFragmentDistanceDismissListener removes it when the distance
     * popup closes.
     */
    var circle: Circle? = null
    private var currentTcMarker: Marker? = null // 当前选择图层标注
    private var mAMapNavi: AMapNavi? = null
    internal var currentDistance: String = "500" // 搜索距离

    /**
     * Set to false by topSearch and to true by rlCj.
     */
    private var isDataCollect = false
    private var sjcjChooseAddressFragment: SjcjChooseAddressFragment? = null //地址
    private var addSjcjFragment: AddSjcjFragment? = null // 数据采集
    private var sjcjLbFragment: SjcjLbFragment? = null // 设施类别
    private var detailSjcjFragment: DetailSjcjFragment? = null // 详情
    private var chooseAddressMarker: Marker? = null // 当前地址标注
    private var selectMarker: Marker? = null // 当前标注
    /**
     * Last type passed to setBottomSheetContent.
     */
    private var bottomSheetContentIndex: Int? = null // bottom sheet 内容标签
    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 means the first press
     * always prompts.
     */
    private var firstTime:Long = 0

    /**
     * Comma-joined ids of the selected layers, e.g. "a,c", and empty when none is selected. Saved
     * as SJCJ_LAYER_ID.
     */
    private var currentLayerId = "" // 设施类型
    /**
     * "01" comes from rtvTcMe, "02" from rtvTcDpet, and "" means neither is selected. Saved as
     * SJCJ_TYPE.
     */
    private var currentLayerDataType = "" // 图层数据类型
    /**
     * Cleared after the first usable location update, so later updates neither recenter the camera
     * nor reload layers.
     */
    private var isMyLocationFirst = true // 是否是初次打开定位
    private var keyword = ""
    /**
     * getPoiXzqhdm returns this value as it is; nothing in this class changes it.
     */
    private var poiXzqhdm: String = "510000"

    private var currentMapType = 1

    /**
     * 所有标注
     */
    private var tcMarkerList: MutableList<Marker> = mutableListOf()

    // 摄像机是否主动移动
    private var isActiveMoveCamera: Boolean = true

    /**
     * 设施图层适配器
     */
    private val mAdapterTc by lazy {
        // Rows are the maps built in the sjcjTcListData observer. icon must be an Int resource,
        // name a String and isSelected a Boolean, or the casts throw; isSelected drives the row
        // view's selected state.
        object : BaseQuickAdapter<HashMap<String, Any>, BaseViewHolder>(R.layout.item_sjcj_tc) {
            override fun convert(holder: BaseViewHolder, item: HashMap<String, Any>) {
                holder.setImageResource(R.id.iv_icon, item["icon"] as Int)
                holder.setText(R.id.tv_name, item["name"] as String)
                holder.itemView.isSelected = item["isSelected"] as Boolean
            }
        }
    }

    // 用于判断底部 DialogFrame 界面，进入数据采集之时的上一个界面
    private val fragmentLinkedList = LinkedList<Fragment?>()

    companion object {
        // The flag goes into arguments under "isHomePage", so it is kept when the fragment is
        // recreated; initParam reads it back.
        fun newInstance(isHomePage: Boolean = false): SjcjHomeFragment {
            val sjcjHomeFragment = SjcjHomeFragment()
            val bundle = Bundle()
            bundle.putBoolean("isHomePage", isHomePage)
            sjcjHomeFragment.arguments = bundle
            return sjcjHomeFragment
        }
    }

    /**
     * Binding happens before super.onViewCreated so that mVB is set for later setup.
     * MapView.onCreate must run before initMap reads mapView.map.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mVB = FragmentSjcjHomeBinding.bind(view)
        mVB?.mapView?.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_sjcj_home

    override fun initParam() {
        super.initParam()
        // With no arguments the flag falls back to false.
        isHomePage = arguments?.getBoolean("isHomePage") ?: false
    }

    /**
     * The map, click handlers, child fragments and sheet callback are set up only when mVB is
     * bound. The submit-bar reset and its listeners run in either case. initMap runs first, so the
     * child fragments are still null while it executes.
     */
    override fun initView() {
        if (mVB != null) {
            initMap()

            // 地址选择
            mVB!!.topSearch.setOnClickListener {
                // Opens the address search around the chosen point (currentLatLng), fully
                // expanded, with intent flag "0". rlCj instead searches around the camera centre.
                mVB?.rlMapTool?.visibility = View.GONE
                mVB?.rlCenterMarker?.visibility = View.VISIBLE
                isDataCollect = false
                mVB?.topSearchAdress?.text = "输入关键字搜索"
                sjcjChooseAddressFragment?.let {
                    setBottomSheetContent(BOTTOM_SHEET_CONTENT_CHOOSEADDRESS, BottomSheetBehavior.STATE_EXPANDED)
                    it.setIntentFlag("0")
                    currentLatLng?.let { ll ->
                        it.searchAroundByLatLon(ll.latitude, ll.longitude)
                    }
                }
            }

            mVB!!.tvZddwzwh.isSelected = true
            // 指定点位纠偏
            mVB!!.sjcjZddwfx.setOnClickListener {
                this@SjcjHomeFragment.startActivity(Intent(requireContext(), SjcjHelpActivity::class.java))
            }

            // 设施类别
            mVB!!.llLb.setOnClickListener {
                setBottomSheetContent(BOTTOM_SHEET_CONTENT_LB, BottomSheetBehavior.STATE_EXPANDED)
            }

            // 设施选择
            mVB!!.llXs.setOnClickListener {
                mVB?.drawerLayout?.openDrawer(GravityCompat.END)
            }

            // 切换电子地图
            mVB!!.llMapTypeSl.setOnClickListener {
                setMapTypeChange(AMap.MAP_TYPE_NORMAL)
            }

            // 切换卫星地图
            mVB!!.llMapTypeYx.setOnClickListener {
                setMapTypeChange(AMap.MAP_TYPE_SATELLITE)
            }
            setMapTypeChange(AMap.MAP_TYPE_NORMAL)

            // Restores the data-type toggle; any stored value other than "01" or "02" leaves both
            // toggles off.
            currentLayerDataType = EasySharedPreferences.getSPValue("SJCJ_TYPE", "")
            if (currentLayerDataType == "01") {
                mVB!!.rtvTcMe.isSelected = true
            } else if (currentLayerDataType == "02") {
                mVB!!.rtvTcDpet.isSelected = true
            }


            // 设施类型选择
            mVB!!.rtvTcMe.setOnClickListener {
                // The two data-type toggles exclude each other. Turning one on clears the other,
                // and turning it off leaves the type empty. Example: tapping rtvTcMe while
                // rtvTcDpet is on gives "01" and clears rtvTcDpet.
                val isSelect = mVB?.rtvTcMe?.isSelected?:false
                mVB?.rtvTcMe?.isSelected = !isSelect
                if (!isSelect) {
                    mVB?.rtvTcDpet?.isSelected = false
                    currentLayerDataType = "01"
                } else {
                    currentLayerDataType = ""
                }
                EasySharedPreferences.putSPValue("SJCJ_TYPE", currentLayerDataType)
                refreshTcData()
            }
            // Same as rtvTcMe, with "02".
            mVB!!.rtvTcDpet.setOnClickListener {
                val isSelect = mVB?.rtvTcDpet?.isSelected?:false
                mVB?.rtvTcDpet?.isSelected = !isSelect
                if (!isSelect) {
                    mVB?.rtvTcMe?.isSelected = false
                    currentLayerDataType = "02"
                } else {
                    currentLayerDataType = ""
                }
                EasySharedPreferences.putSPValue("SJCJ_TYPE", currentLayerDataType)
                refreshTcData()
            }

            mVB!!.rvSjtc.layoutManager = LinearLayoutManager(requireContext())
            mVB!!.rvSjtc.adapter = mAdapterTc
            // Toggles the tapped row, then rebuilds currentLayerId from every selected row in list
            // order. Example: rows a, b, c with a and c selected build ",a,c", and dropping the
            // leading comma gives "a,c".
            mAdapterTc.setOnItemClickListener { adapter, view, position ->
                val item = mAdapterTc.getItem(position)
                val isSelected = item["isSelected"] as Boolean
                item["isSelected"] = !isSelected
                mAdapterTc.notifyDataSetChanged()

                //设施图层选择
                val stringBuilder = StringBuilder()
                mAdapterTc.data.apply {
                    for (item1 in this) {
                        var isSelected1 = item1["isSelected"] as Boolean
                        if (isSelected1) {
                            stringBuilder.append(",")
                            stringBuilder.append(item1["id"])
                        }
                    }
                }

                // The guard keeps deleteAt(0) off an empty builder when no row is selected;
                // currentLayerId then ends up empty.
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.deleteAt(0)
                }
                currentLayerId = stringBuilder.toString()
                EasySharedPreferences.putSPValue("SJCJ_LAYER_ID", currentLayerId)
                refreshTcData()
            }

            // Key shared with SjcjHomeFragmentDistanceCheckedListener; the default is "500".
            currentDistance = EasySharedPreferences.getSPValue("SETTING_SSXXTZGX", "500")
            // Unknown values show as "200米". setDistanceShow holds the same mapping, so the two
            // must be kept in step.
            mVB?.tvDistance?.text = when (currentDistance) {
                "200" -> if (currentDistance == "200") "200米" else "200米"
                "500" -> "500米"
                "1000" -> "1千米"
                "3000" -> "3千米"
                "5000" -> "5千米"
                "10000" -> "10千米"
                else -> "200米"
            }


            // 切换距离
            mVB!!.llJlfw.setOnClickListener {
                // DistancePopupWindow gets the current distance and the anchor view. Its callback
                // stores the chosen distance and redraws the circle and layers.
                val popwindow = DistancePopupWindow(requireContext(), currentDistance,mVB?.llJlfw)
                popwindow.setOnAddClickListener(object : DistancePopupWindow.AddClickListener {
                    override fun onClick(distance: String) {
                        currentDistance = distance
                        setDistanceShow()
                    }

                })
            }

            // 定位我的位置
            mVB!!.llDw.setOnClickListener {
                // Removes the picked-address marker and recenters on the last location, one zoom
                // level closer (e.g. 15 → 16). With no location yet, only the marker and the
                // search text are reset. Unless a setAddressPoi move is still pending, the camera
                // listener also searches around the new centre.
                currentMarker?.remove()
                mVB?.topSearchAdress?.text = "输入关键字搜索"
                myLocation?.let {
                    currentLatLng = LatLng(it.latitude, it.longitude)
                    val cameraUpdate: CameraUpdate = CameraUpdateFactory
                        .newCameraPosition(
                            CameraPosition(
                                currentLatLng,
                                aMap!!.cameraPosition.zoom + 1,
                                0f,  // 倾斜角度
                                0f   // 旋转角度
                            )
                        )
                    aMap!!.animateCamera(cameraUpdate)
                }
            }

            // 数据采集 页面跳转
            mVB!!.rlCj.setOnClickListener {
                // Starts data collection. The address chooser opens half expanded with flag "1"
                // and searches around the camera centre.
                mVB?.rlMapTool?.visibility = View.GONE
                mVB?.rlCenterMarker?.visibility = View.VISIBLE
                isDataCollect = true
                sjcjChooseAddressFragment?.let {
                    setBottomSheetContent(BOTTOM_SHEET_CONTENT_CHOOSEADDRESS, BottomSheetBehavior.STATE_HALF_EXPANDED)
                    it.setIntentFlag("1")
                    currentCameraLatLng?.let { ll ->
                        it.searchAroundByLatLon(ll.latitude, ll.longitude)
                    }
                }
            }

            // All four sheet fragments share fl_bottom_sheet and are then only hidden and shown,
            // never replaced. setBottomSheetContent and onBackKeyDown assert that all four are
            // non-null.
            sjcjChooseAddressFragment =
                SjcjChooseAddressFragment.newInstance()
            addSjcjFragment = AddSjcjFragment.newInstance()
            sjcjLbFragment = SjcjLbFragment.newInstance()
            detailSjcjFragment = DetailSjcjFragment.newInstance()
            // This first transaction uses commit, which runs later; switching content later uses
            // commitNow.
            childFragmentManager.beginTransaction()
                .add(R.id.fl_bottom_sheet, sjcjChooseAddressFragment!!)
                .add(R.id.fl_bottom_sheet, sjcjLbFragment!!)
                .add(R.id.fl_bottom_sheet, addSjcjFragment!!)
                .add(R.id.fl_bottom_sheet, detailSjcjFragment!!)
                .hide(addSjcjFragment!!)
                .hide(sjcjLbFragment!!)
                .hide(detailSjcjFragment!!)
                .show(sjcjChooseAddressFragment!!)
                .commit()
            // fragmentLinkedList works as a stack with its top at first(): push adds to the front
            // and pop removes from it. It starts with the address chooser, which stays at the
            // bottom.
            fragmentLinkedList.push(sjcjChooseAddressFragment)

            behavior = BottomSheetBehavior.from(mVB!!.bottomSheetBehavior)
            behavior!!.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded and half-expanded states hide the map tools. Collapsing shows them
                    // again, hides the centre pin, clears the submit bars and trims the stack back
                    // to its bottom entry.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        mVB?.rlMapTool?.visibility = View.GONE
                    } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        mVB?.rlMapTool?.visibility = View.GONE
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        mVB?.rlMapTool?.visibility = View.VISIBLE
                        mVB?.rlCenterMarker?.visibility = View.GONE
                        setBottomSheetContentSubmit()
                        while (fragmentLinkedList.size > 1) {
                            fragmentLinkedList.pop()
                        }
                    }
                    // Every state change and every slide offset is posted on RxBus.
                    RxBus.post(SjcjBottomSheetBehaviorStateEvent(newState))
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    RxBus.post(SjcjBottomSheetBehaviorSlideEvent(slideOffset))
                }
            })
        }
        // With type -1, all submit bars are hidden and the parent is asked for its default bottom
        // navigation.
        setBottomSheetContentSubmit()
        initBottomSheetContentSubmitClickListener()
    }

    override fun initData() {
        super.initData()

        mVM.mRequestEnd.observe(this, Observer { })

        // Rebuilds the layer list from the response. A row is selected when its id is in the saved
        // SJCJ_LAYER_ID, or when the saved value is empty, so an empty selection reloads as all
        // selected. Example: saved "b" with rows a, b selects only b; saved "" selects both and
        // saves "a,b". Saving the rebuilt list drops ids that are no longer in the response.
        mVM.sjcjTcListData.observe(this) {
            currentLayerId = EasySharedPreferences.getSPValue("SJCJ_LAYER_ID", "")

            val items = mutableListOf<HashMap<String, Any>>()
            val itemIds = StringBuilder()
            it.forEach { item ->
                val id = item.id ?: ""
                val icon = CommonUtils.getSjcjTcIconByCode(item.code)
                val name = item.name ?: ""
                // Ids are matched exactly against the comma-split list.
                val isSelected = currentLayerId.isEmpty() || currentLayerId.split(",").contains(id)

                if (isSelected) {
                    itemIds.append(",")
                    itemIds.append(id)
                }

                items.add(
                    hashMapOf(
                        "id" to id,
                        "icon" to icon,
                        "name" to name,
                        "isSelected" to isSelected
                    )
                )
            }
            if (itemIds.isNotEmpty()) {
                itemIds.deleteAt(0)
            }
            currentLayerId = itemIds.toString()
            EasySharedPreferences.putSPValue("SJCJ_LAYER_ID", currentLayerId)

            mAdapterTc.setList(items)
            refreshTcData()
        }

        // Options sent over RxBus. param entries are cast by position, so senders must pass the
        // types each branch expects.
        mVM.add(
            RxBus.toObservable(SjcjBottomSheetOptionEvent::class.java).subscribe {
                when (it.option) {
                    "isShowYa" -> { // 底部详情中，显示或隐藏部分按钮
                        val param = it.param
                        if (!param.isNullOrEmpty()) {
                            // Shows or hides llYa and llFx together.
                            val isShow = param[0] as Boolean
                            mVB?.submitSjcjDetail?.llYa?.visibility = if (isShow) View.VISIBLE else View.GONE
                            mVB?.submitSjcjDetail?.llFx?.visibility = if (isShow) View.VISIBLE else View.GONE
                        }
                    }
                    "toMyLocation" -> { // 返回定位我的位置
                        toMyLocation()
                    }
                    "backSjcjHome" -> { // 返回数据采集首页
                        var isRemove = false
                        val param = it.param
                        if (!param.isNullOrEmpty()) {
                            // Without a param, the current marker is kept.
                            isRemove = param[0] as Boolean
                        }
                        backSjcjHome(isRemove)
                    }
                    "isEditDataEnable" -> { // 检测是否具有权限编辑数据采集内容
                        var isEnable = false
                        val param = it.param
                        if (!param.isNullOrEmpty()) {
                            // Without a param, editing is disabled.
                            isEnable = param[0] as Boolean
                        }
                        isEditDataEnable(isEnable)
                    }
                    "toEditData" -> { // 编辑数据采集
                        val param = it.param
                        // Needs at least three String params: id, layer id and layer code.
                        param?.let { it1 ->
                            toEditData(it1[0] as String, it1[1] as String, it1[2] as String)
                        }
                    }
                    else -> {

                    }
                }
            }
        )
    }

    /**
     * Only starts the request. Results arrive through sjcjTcListData, whose observer updates the
     * list and calls refreshTcData.
     */
    fun onRefreshData() {
        mVM.getSjcjGetLayer()
    }

    /**
     * 返回key时重置UI
     */
    fun resetRefreshDataUI(layer_id: String,dataType:String) {
        // Sets the layer ids and data type without saving them and without calling refreshTcData.
        // Rows are matched by exact id. Both toggles are cleared first, so an empty dataType
        // leaves both off.
        currentLayerId = layer_id
        currentLayerDataType = dataType
        //设施图层选择
            mAdapterTc.data.apply {
                for (item1 in this) {
                    if (currentLayerId.split(",").contains(item1["id"].toString())) {
                        item1["isSelected"] = true
                    } else {
                        item1["isSelected"] = false
                    }
                }
            }

        mAdapterTc.notifyDataSetChanged()
        mVB?.rtvTcMe?.isSelected = false
        mVB?.rtvTcDpet?.isSelected = false
        if (currentLayerDataType == "01") {
            mVB?.rtvTcMe?.isSelected = true
        } else if (currentLayerDataType == "02") {
            mVB?.rtvTcDpet?.isSelected = true
        }
    }

    /**
     * 初始化地图
     */
    fun initMap() {
        // mUiSettings is assigned only here, so initMap needs mVB to be bound.
        if (mVB != null) {
            //初始化地图控制器对象
            aMap = mVB!!.mapView.map
            mUiSettings = aMap!!.uiSettings
        }
        //地图UI初始化(隐藏默认控件 设置 logo位)
        mUiSettings.isZoomControlsEnabled = false
        mUiSettings.isMyLocationButtonEnabled = false
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT)
        //构造 MyLocationStyle()
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(5)
        myLocationStyle.strokeColor(Color.parseColor("#00ffffff")) // 设置圆形的边框颜色 透明色
        myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff")) // 设置圆形的填充颜色 透明色
        myLocationStyle.strokeWidth(0f) // 设置圆形的边框粗细 0
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_sjcj_map_gps_locked
                )
            )
        )
        myLocationStyle.interval(30000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true)
        aMap?.myLocationStyle = myLocationStyle
        aMap?.isMyLocationEnabled = true

        // 显示路况条
        aMap?.isTrafficEnabled = true

        //导航实例初始化
        mAMapNavi = AMapNavi.getInstance(requireContext().applicationContext)

        //地图监听设置
        aMap?.setOnMyLocationChangeListener(object : AMap.OnMyLocationChangeListener {
            override fun onMyLocationChange(loc: Location?) {
                if (loc != null) {
                    myLocation = loc
                    // Only the first update with both coordinates non-zero recenters at zoom 17
                    // and starts the first layer load. Every update, including one at 0.0, still
                    // replaces myLocation.
                    if (isMyLocationFirst && loc.getLatitude() != 0.0 && loc.getLongitude() != 0.0) {
                        currentLatLng = LatLng(loc.getLatitude(), loc.getLongitude())
                        val cameraUpdate: CameraUpdate = CameraUpdateFactory
                            .newCameraPosition(
                                CameraPosition(
                                    currentLatLng!!,
                                    17f,
                                    0f,  // 倾斜角度
                                    0f   // 旋转角度
                                )
                            )
                        aMap!!.animateCamera(cameraUpdate)

                        isMyLocationFirst = false
                        onRefreshData()
                    }
                }
            }
        })
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {}
            // setAddressPoi clears isActiveMoveCamera after its own camera move. The next finished
            // move uses up the flag and skips the address search once, so picking an address does
            // not search around itself again. A null position leaves the flag unchanged.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                if (cameraPosition != null) {
                    if (!isActiveMoveCamera) {
                        isActiveMoveCamera = true
                        return
                    }

                    cameraPosition.target?.apply {
                        currentCameraLatLng = this
                        // Skipped while sjcjChooseAddressFragment is still null.
                        sjcjChooseAddressFragment?.searchAroundByLatLon(latitude, longitude)
                    }
                }
            }

        })
        aMap?.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                setMarkerClick(marker)
                // Returning true marks the click as handled by this listener.
                return true
            }

        })
        aMap?.setOnPolylineClickListener { }

        // Fixed starting point at zoom 17, used until the first usable location update replaces
        // it.
        currentLatLng = LatLng(30.572961, 104.066301)
        val cameraUpdate: CameraUpdate = CameraUpdateFactory
            .newCameraPosition(
                CameraPosition(
                    currentLatLng!!,
                    17f,
                    0f,  // 倾斜角度
                    0f   // 旋转角度
                )
            )
        aMap!!.animateCamera(cameraUpdate)
    }

    //Marker点击结果处理
    private fun setMarkerClick(marker: Marker?) {
        // MapUtils.setClickMarkerAnimation receives the previous and the new marker, and its
        // result becomes selectMarker, which toEditDataByMarker reads later.
        selectMarker = MapUtils.setClickMarkerAnimation(selectMarker, marker)

        var item: SjcjTcLbBean? = null
        // A null marker, or one without a SjcjTcLbBean object, leaves item null; the detail sheet
        // still opens but gets no data.
        try {
            item = marker?.`object` as SjcjTcLbBean
        } catch (e: Exception) {

        }
        setBottomSheetContent(BOTTOM_SHEET_CONTENT_DETAIL)
        item?.let {
            it.apply {
                // Missing ids are passed as empty strings; the chosen point is passed as
                // currentLatLng.
                detailSjcjFragment?.refreshDataByParent(
                    layer_id?:"", layer_code?:"", id?:"", distance_meters, currentLatLng
                )
            }
        }
    }

    /**
     * 设置距离显示
     */
    fun setDistanceShow() {
        // Shows the label, redraws the radius circle around currentLatLng and refreshes the
        // layers. Example: "1000" shows "1千米" and draws a 1000 m circle. With no chosen point, the
        // old circle is removed and no new one is drawn.
        mVB?.tvDistance?.text = when (currentDistance) {
            "200" -> if (currentDistance == "200") "200米" else "200米"
            "500" -> "500米"
            "1000" -> "1千米"
            "3000" -> "3千米"
            "5000" -> "5千米"
            "10000" -> "10千米"
            else -> "200米"
        }

        // 画一个圆，圆心 currentLatLng 半径为当前搜索距离，边框宽度 5 红色
        circle?.remove()
        currentLatLng?.apply {
            circle = aMap?.addCircle(CircleOptions()
                .center(this)
                .radius(currentDistance.toDouble())
                .fillColor(Color.parseColor("#76ff5653"))
                .strokeColor(Color.parseColor("#ffff5653"))
                .strokeWidth(5f)
            )
        }

        // 更新图层显示
        refreshTcData()
    }

    /**
     * 地图类型切换
     *
     * @param mapType Int
     */
    private fun setMapTypeChange(mapType: Int) {
        // Any value other than 2 gets the normal-map styling. The value itself goes to
        // aMap.mapType unchanged.
        if (mapType == 2) {
            mVB?.tvMapTypeSl?.isSelected = false
            mVB?.tvMapTypeYx?.isSelected = true
            mVB?.ivMapTypeSl?.setImageResource(R.mipmap.ic_sjcj_map_sl)
            mVB?.ivMapTypeYx?.setImageResource(R.mipmap.ic_sjcj_map_xzyx)
        } else {
            mVB?.tvMapTypeSl?.isSelected = true
            mVB?.tvMapTypeYx?.isSelected = false
            mVB?.ivMapTypeSl?.setImageResource(R.mipmap.ic_sjcj_map_xzsl)
            mVB?.ivMapTypeYx?.setImageResource(R.mipmap.ic_sjcj_map_yx)
        }
        currentMapType = mapType
        aMap?.mapType = mapType
    }

    /**
     * The MapView needs each of these lifecycle calls forwarded to stay in step with the fragment.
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

    override fun onDestroy() {
        super.onDestroy()
        mVB?.mapView?.onDestroy()
    }

    /**
     * 非点击的Marker缩放动画
     *
     * @param marker Marker?
     */
    private fun setNotClickedMarkerAnim(marker: Marker?) {
        // Both helpers set an instant scale (duration 0): from 1 to 1.5 here, and from 1.5 back to
        // 1 in setClickedMarkerAnim.
        marker?.startAnimation()
        marker?.apply {
            val scaleAnimation: Animation = ScaleAnimation(1f, 1.5f, 1f, 1.5f)
            scaleAnimation.setDuration(0)
            scaleAnimation.setFillMode(1)
            this.setAnimation(scaleAnimation)
        }

    }

    /**
     * 点击的Marker
     *
     * @param marker Marker?
     */
    private fun setClickedMarkerAnim(marker: Marker?) {
        marker?.startAnimation()
        marker?.apply {
            val scaleAnimation: Animation = ScaleAnimation(1.5f, 1f, 1.5f, 1f)
            scaleAnimation.setDuration(0)
            scaleAnimation.setFillMode(1)
            this.setAnimation(scaleAnimation)
        }
    }

    /**
     * 设置当前选择的地址点
     *
     * @param bean PickAddress
     */
    fun setAddressPoi(bean: PickAddress, isDataCollect: Boolean = false, intentFlag: String = "0") {
        // Pins the picked address and pans to it at the current zoom. It clears isActiveMoveCamera
        // so that the camera-finish event does not search again. The isDataCollect parameter
        // shadows the field of the same name; only the argument decides here.
        currentLatLng = LatLng(bean.lp.latitude, bean.lp.longitude)
        // 画一个中心点
        currentMarker?.remove()
        currentMarker = aMap?.addMarker(MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_sjcj_map_poi))
            .position(currentLatLng)
        )

        //改变地图中心点
        currentLatLng?.apply {
            val cameraUpdate: CameraUpdate =
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(this, aMap!!.cameraPosition.zoom, 0f,  // 倾斜角度
                        0f)) // 旋转角度
            aMap!!.animateCamera(cameraUpdate)
            isActiveMoveCamera = false
        }

        var title = bean.title ?: ""
        // A title of "[位置]" is replaced by the address for display.
        if (title == "[位置]") {
            title = bean.address ?: ""
        }
        mVB?.topSearchAdress?.text = title

        // In data-collection mode the address goes to the add form and the centre pin is hidden.
        // Otherwise the sheet collapses unless intentFlag is "1".
        if (isDataCollect) {
            addSjcjFragment?.let {
                setBottomSheetContent(BOTTOM_SHEET_CONTENT_ADD)

                it.setCurrentLocation(bean)
                it.refreshData()
            }

            mVB?.rlCenterMarker?.visibility = View.GONE
        } else {
            if (intentFlag != "1") {
                behavior?.let {
                    it.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        // 刷新标注
        refreshTcData()
    }

    /**
     * 返回数据采集首页
     */
    fun backSjcjHome(isRemoveCurrentMarker: Boolean = false) {
        // Restores the map tools, clears the submit bars and collapses the sheet. When
        // isRemoveCurrentMarker is set, the picked pin is removed and the layers refresh. At the
        // end, one stack entry is popped if any remain.
        mVB?.rlMapTool?.visibility = View.VISIBLE
        mVB?.rlCenterMarker?.visibility = View.GONE
        setBottomSheetContentSubmit()
        behavior?.let {
            it.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (isRemoveCurrentMarker) {
            currentMarker?.remove()
            refreshTcData()
        }
        SoftKeyboardUtil.hideInput(requireContext())

        if (fragmentLinkedList.isNotEmpty()) {
            fragmentLinkedList.pop()
        }
    }

    fun toMyLocation() {
        // Reuses the llDw click handler, so both paths behave the same.
        mVB?.llDw?.performClick()
    }

    /**
     * Parses currentDistance, e.g. "3000" gives 3000.
     */
    fun getSearchAroundDistance(): Int {
        // 周边搜搜范围
        return currentDistance.toInt()
    }

    fun getPoiXzqhdm() = poiXzqhdm

    /**
     * 显示图层在地图
     *
     * @param list MutableList<SjcjTcLbBean>
     */
    fun showTcMarkers(list: List<SjcjTcLbBean>) {
        // Removes every earlier layer marker before drawing, so the map shows only the latest
        // list.
        tcMarkerList.forEach {
            it.remove()
        }
        tcMarkerList.clear()

        list.forEach {
            // gis_y is passed first and gis_x second, and missing values become 0.0. Points for
            // which the converter returns null are skipped.
            val point: LatLonPoint? = Converter.toGCJ02Point(it.gis_y?.toDouble()?:0.0, it.gis_x?.toDouble()?:0.0)
            if (point != null) {
                var latLng = LatLng(point.latitude, point.longitude)
                val marker = aMap?.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(CommonUtils.getSjcjTcIconByCode(it.layer_code)))
                    .position(latLng)
                )?.apply {
                    // The bean is stored on the marker so that setMarkerClick, clickTcMarker and
                    // toEditDataByMarker can read it back.
                    `object` = it
                }
                if (marker != null) {
                    tcMarkerList.add(marker)
                }
            }
        }
    }

    fun clickTcMarker(bean: SjcjTcLbBean) {
        // Opens the detail view for every marker whose bean id equals bean.id; with duplicates,
        // the last match stays selected. Two null ids also count as equal.
        tcMarkerList.forEach {
            var item: SjcjTcLbBean? = null
            try {
                item = it.`object` as SjcjTcLbBean
            } catch (e: Exception) {
            }

            if (item != null && item.id == bean.id) {
                setMarkerClick(it)
            }
        }
    }

    fun toEditData(id: String, layer_id: String, layer_code: String) {
        // toEditData and toDetailData both open the add form fully expanded. They differ only in
        // intent_flag: 1 here and 2 in toDetailData.
        setBottomSheetContent(BOTTOM_SHEET_CONTENT_ADD, BottomSheetBehavior.STATE_EXPANDED)
        addSjcjFragment?.resetInitData(intent_flag = 1, id, layer_id, layer_code)
    }

    fun isEditDataEnable(isEnable: Boolean = true) {
        // Passing false hides the edit button llBj.
        mVB?.submitSjcjDetail?.llBj?.isGone = !isEnable
    }

    fun toDetailData(id: String, layer_id: String, layer_code: String) {
        setBottomSheetContent(BOTTOM_SHEET_CONTENT_ADD, BottomSheetBehavior.STATE_EXPANDED)
        addSjcjFragment?.resetInitData(intent_flag = 2, id, layer_id, layer_code)
    }

    fun showSearchMore() {
        // Opens the layer drawer through the llXs handler.
        mVB?.llXs?.performClick()
    }

    /**
     * 点击修改在弹出底部详情时进入编辑页面
     */
    fun toEditDataByMarker() {
        // Edits the bean on the marker last selected by setMarkerClick. Nothing happens when no
        // marker is selected or it carries no bean.
        selectMarker?.apply {
            var item: SjcjTcLbBean? = null
            try {
                item = `object` as SjcjTcLbBean
            } catch (e: Exception) {

            }

            item?.let {
                toEditData(it.id ?: "", it.layer_id ?: "", it.layer_code ?: "")
            }
        }
    }

    /**
     * @param type Int 0->添加数据页 1->选择地址页 2->选择设施类别页 3->查看详情界面
     * @param behaviorState
     */
    private fun setBottomSheetContent(type: Int = BOTTOM_SHEET_CONTENT_CHOOSEADDRESS, behaviorState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED) {
        // 0.45 applies to the address chooser and to unknown types; the other types take their own
        // fragment's ratio.
        var ratio = 0.45f // 半展开高度占父布局高度的比例
        bottomSheetContentIndex = type
        // Each switch shows one fragment and hides the others with commitNow, so the change
        // applies at once. The stack grows on every call, even for a repeated type. Example: after
        // CA then ADD, the stack is [ADD, CA, …].
        when (type) {
            BOTTOM_SHEET_CONTENT_ADD -> {
                childFragmentManager.beginTransaction()
                    .hide(sjcjChooseAddressFragment!!)
                    .hide(sjcjLbFragment!!)
                    .hide(detailSjcjFragment!!)
                    .show(addSjcjFragment!!)
                    .commitNow()
                ratio = addSjcjFragment!!.BOTTOM_SHEET_HALF_EXPANDED_RATIO
                fragmentLinkedList.push(addSjcjFragment)
            }
            BOTTOM_SHEET_CONTENT_CHOOSEADDRESS -> {
                childFragmentManager.beginTransaction()
                    .hide(addSjcjFragment!!)
                    .hide(sjcjLbFragment!!)
                    .hide(detailSjcjFragment!!)
                    .show(sjcjChooseAddressFragment!!)
                    .commitNow()

                if (fragmentLinkedList.isNotEmpty() && fragmentLinkedList.first() !is SjcjChooseAddressFragment) {
                }
                fragmentLinkedList.push(sjcjChooseAddressFragment)
            }
            BOTTOM_SHEET_CONTENT_LB -> {
                childFragmentManager.beginTransaction()
                    .hide(sjcjChooseAddressFragment!!)
                    .hide(addSjcjFragment!!)
                    .hide(detailSjcjFragment!!)
                    .show(sjcjLbFragment!!)
                    .commitNow()
                ratio = sjcjLbFragment!!.BOTTOM_SHEET_HALF_EXPANDED_RATIO
                fragmentLinkedList.push(sjcjLbFragment)
            }
            BOTTOM_SHEET_CONTENT_DETAIL -> {
                childFragmentManager.beginTransaction()
                    .hide(sjcjChooseAddressFragment!!)
                    .hide(sjcjLbFragment!!)
                    .hide(addSjcjFragment!!)
                    .show(detailSjcjFragment!!)
                    .commitNow()
                ratio = detailSjcjFragment!!.BOTTOM_SHEET_HALF_EXPANDED_RATIO
                fragmentLinkedList.push(detailSjcjFragment)
            }
            else -> {}
        }
        behavior?.let {
            // The ratio is set before the state, so a half-expanded target uses the new height.
            it.halfExpandedRatio = ratio
            it.state = behaviorState
        }

        // Shows the submit bar that matches the type.
        setBottomSheetContentSubmit(type)
    }

    /**
     * 是否未选择任何图层
     *
     */
    private fun setChangeAdapter(): Boolean {
        // Returns true when no row is selected. It builds the same comma list as the item click
        // and tests whether it is empty.
        val stringBuilder = StringBuilder()
        //设施图层选择
        mAdapterTc.data.apply {
            for (item1 in this) {
                val isSelected1 = item1["isSelected"] as Boolean
                if (isSelected1) {
                    stringBuilder.append(",")
                    stringBuilder.append(item1["id"])
                }
            }
        }

        return stringBuilder.isEmpty()
    }

    /**
     * 根据层级、距离刷新图层显示
     */
    fun refreshTcData() {
        // Does nothing until a point has been chosen. Longitude is passed before latitude.
        currentLatLng?.let {
            sjcjLbFragment?.refreshDataByParent(
                currentLayerId,
                currentDistance,
                it.longitude,
                it.latitude,
                currentLayerDataType
            )
        }
    }

    /**
     * Hides all three submit bars, then shows the bar for ADD, LB or DETAIL; CHOOSEADDRESS and -1
     * show none.
     */
    fun setBottomSheetContentSubmit(type: Int = -1) {
        mVB?.submitSjcjDetail?.root?.visibility = View.GONE
        mVB?.submitSjcjAdd?.root?.visibility = View.GONE
        mVB?.submitSjcjLb?.root?.visibility = View.GONE
        when (type) {
            BOTTOM_SHEET_CONTENT_ADD -> {
                mVB?.submitSjcjAdd?.root?.visibility = View.VISIBLE
            }
            BOTTOM_SHEET_CONTENT_LB -> {
                mVB?.submitSjcjLb?.root?.visibility = View.VISIBLE
            }
            BOTTOM_SHEET_CONTENT_DETAIL -> {
                mVB?.submitSjcjDetail?.root?.visibility = View.VISIBLE
            }
            else -> {

            }
        }

        // With -1 the parent gets its default navigation call; every content type passes 1. The
        // cast requires a SjcjFragment parent.
        if (type == -1) {
            (parentFragment as SjcjFragment).setShowBottomNavigation()
        } else {
            (parentFragment as SjcjFragment).setShowBottomNavigation(1)
        }
    }

    fun initBottomSheetContentSubmitClickListener() {
        // Each bar button calls the matching fragment's onSubmitClick with a fixed index: 0 to 5
        // for the detail bar, and 0 for the add and layer bars.
        mVB?.submitSjcjDetail?.llBj?.setOnClickListener {
            detailSjcjFragment?.onSubmitClick(0)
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

        mVB?.submitSjcjAdd?.submit?.setOnClickListener {
            addSjcjFragment?.onSubmitClick(0)
        }

        mVB?.submitSjcjLb?.ivClose?.setOnClickListener {
            sjcjLbFragment?.onSubmitClick(0)
        }
    }

    /**
     * Checks in order: close the drawer; otherwise step back in the content stack; otherwise
     * collapse the sheet and apply the two-press exit.
     */
    fun onBackKeyDown(): Boolean {
        mVB?.apply {
            if (mVB?.drawerLayout?.isDrawerVisible(GravityCompat.END) == true) {
                mVB?.drawerLayout?.closeDrawers()
                return true
            }
        }

        // Pops the current content. If more than one entry remains, the new top is shown and true
        // is returned; for example, [ADD, CA, CA] pops to [CA, CA] and shows CA. With one entry
        // left, as in [D, CA] → [CA], the sheet collapses if it is open.
        if (fragmentLinkedList.isNotEmpty()) {
            fragmentLinkedList.pop()
            if (fragmentLinkedList.isNotEmpty() && fragmentLinkedList.size > 1) {
                val first = fragmentLinkedList.first()
                childFragmentManager.beginTransaction()
                    .hide(sjcjChooseAddressFragment!!)
                    .hide(sjcjLbFragment!!)
                    .hide(addSjcjFragment!!)
                    .hide(detailSjcjFragment!!)
                    .show(first!!)
                    .commitNow()

                // All bars are hidden first and only the detail bar is restored, so going back to
                // ADD or LB content shows no bar.
                mVB?.submitSjcjDetail?.root?.visibility = View.GONE
                mVB?.submitSjcjAdd?.root?.visibility = View.GONE
                mVB?.submitSjcjLb?.root?.visibility = View.GONE
                when (first) {
                    is DetailSjcjFragment -> {
                        mVB?.submitSjcjDetail?.root?.visibility = View.VISIBLE
                    }
                }
                return true
            } else {
                // Returns false whether or not the sheet was open.
                if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED || behavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    return false
                }
                return false
            }
        }

        // Empty stack: collapse the sheet, then run the exit check.
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED || behavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // A press 2000 ms or more after the last prompt shows the prompt again and returns true; a
        // press within 2000 ms finishes the activity. Example: presses at t=5000 and t=6500 first
        // prompt, then exit.
        if (System.currentTimeMillis() - firstTime >= 2000){
            EasyToast.DEFAULT.show("再按一次返回键退出")
            firstTime = System.currentTimeMillis()
            return true
        }
        requireActivity().finish()
        return false
    }

    fun setSjcjClick() {
        // Same path as tapping rlCj.
        mVB?.rlCj?.performClick()
    }
}
