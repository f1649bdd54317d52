package com.cn.talrovo.chinafree.ui.plotting.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MyLocationStyle
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FragmentLandscapePlottingMapBinding
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.listener.ScreenLocationImp
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.BhzlObserver
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.addBhData
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.checkPolygonClick
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.finishBh
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.initDataForBh
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.initDataForBhzl
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.setMarkerClick
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showBhMorePop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showClgjPop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showJglxPop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showJqxqPop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showMorePop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showTcPop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showZbsyPop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showZlPop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.showZzllPop
import com.cn.talrovo.chinafree.ui.plotting.fragment.ext.toCameraPosition
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.utils.Converter

/**
 * Landscape collaborative plotting map for one incident (zqId). The drawing, popups and plot
 * layers live in the ext/ extension files; this class holds the map, the view model and the
 * state they share.
 */
class LandscapePlottingMapFragment : CoreBaseFragment(), ScreenLocationImp {

    var mvb: FragmentLandscapePlottingMapBinding? = null

    val mvm: LandscapePlottingMapViewModel by viewModels()

    // The extension files reach the same view model under these names too.
    val mVM: LandscapePlottingMapViewModel get() = mvm
    // MVM and mVM would share the JVM getter name getMVM.
    @get:JvmName("getMVMUpper")
    val MVM: LandscapePlottingMapViewModel get() = mvm

    var aMap: AMap? = null

    var zqId: String = ""

    // "01" shows only the user's own plots, "" shows all.
    var myBh: String = ""

    var currentMapType = AMap.MAP_TYPE_NORMAL

    // Map centre, the point the surrounding search starts from.
    var currentCameraLatLng: LatLng? = null

    // Drawing groups report finished shapes and cancels back here.
    val screenLocationImp: ScreenLocationImp get() = this

    companion object {
        fun newInstance(zqId: String): LandscapePlottingMapFragment {
            val fragment = LandscapePlottingMapFragment()
            fragment.arguments = Bundle().apply { putString("zqId", zqId) }
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_landscape_plotting_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mvb = FragmentLandscapePlottingMapBinding.bind(view)
        // The map view is created before the base class calls initView.
        mvb?.mapView?.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initParam() {
        super.initParam()
        zqId = arguments?.getString("zqId") ?: ""
    }

    override fun initView() {
        val vb = mvb ?: return
        initMap()
        vb.ivBack.setOnClickListener { activity?.finish() }
        vb.llTopMore.setOnClickListener { showMorePop(it) }
        vb.rllClgj.setOnClickListener { showClgjPop(it) }
        vb.rllTc.setOnClickListener { showTcPop(it) }
        vb.llJglx.setOnClickListener { showJglxPop(it) }
        vb.llBhMore.setOnClickListener { showBhMorePop(it) }
        vb.llZzll.setOnClickListener { showZzllPop(it) }
        vb.llZl.setOnClickListener { showZlPop(requireContext(), it) }
        vb.rllZbsy.setOnClickListener { showZbsyPop(requireContext(), it) }
        vb.llFinishBh.setOnClickListener { finishBh() }
        vb.rllJqxq.setOnClickListener { view ->
            val jqxx = mvm.mCjXxData.value
            if (jqxx == null) {
                EasyToast.DEFAULT.show("暂未获取到警情详情信息")
            } else {
                showJqxqPop(requireContext(), jqxx, view)
            }
        }
        vb.rllJqwz.setOnClickListener { toIncidentLocation() }
        vb.rllMyLocation.setOnClickListener {
            aMap?.myLocation?.let { toCameraPosition(it.latitude, it.longitude) }
        }
        vb.rllQl.setOnClickListener { showAllPlots() }
    }

    private fun initMap() {
        aMap = mvb?.mapView?.map
        aMap?.apply {
            mapType = currentMapType
            uiSettings.isZoomControlsEnabled = false
            myLocationStyle = MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
            isMyLocationEnabled = true
            setOnMarkerClickListener { setMarkerClick(it) }
            setOnMapClickListener { checkPolygonClick(it) }
            setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(position: CameraPosition?) {
                    currentCameraLatLng = position?.target
                }

                override fun onCameraChangeFinish(position: CameraPosition?) {
                    currentCameraLatLng = position?.target
                }
            })
        }
    }

    override fun initData() {
        initDataForBh()
        initDataForBhzl()
        mvm.bhzlztLiveData.observe(this, BhzlObserver)
        mvm.mCjXxData.observe(this) {
            if (it == null) return@observe
            mvb?.tvTitle?.text = it.sfdz ?: ""
            toIncidentLocation()
        }
        onRefreshData(0)
    }

    /**
     * Reloads the map data: 0 loads the incident and the plots, any other value only the plots
     * (with the "my plots" filter).
     */
    fun onRefreshData(type: Int) {
        if (zqId.isEmpty()) return
        if (type == 0) {
            mvm.getJqxx(zqId)
        }
        mvm.getBhList(zqId, myBh)
    }

    // Incident coordinates are WGS84 (gis_x longitude, gis_y latitude).
    private fun toIncidentLocation() {
        val jqxx = mvm.mCjXxData.value ?: return
        val x = jqxx.gis_x?.toDoubleOrNull() ?: return
        val y = jqxx.gis_y?.toDoubleOrNull() ?: return
        val point = Converter.toGCJ02Point(y, x)
        toCameraPosition(point.latitude, point.longitude)
    }

    // Fits the camera to every plot that has a position.
    private fun showAllPlots() {
        val list = mvm.mBhListData.value?.filter { it.lat != null && it.lng != null }
        if (list.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("暂无标绘")
            return
        }
        val builder = LatLngBounds.Builder()
        list.forEach { builder.include(LatLng(it.lat!!, it.lng!!)) }
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    override fun getScreenLocation(drawEntity: DrawEntity?) {
        addBhData(drawEntity)
    }

    override fun cancelPlotting(type: Int) {
        finishBh()
    }

    override fun onResume() {
        super.onResume()
        mvb?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mvb?.mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvb?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mvb?.mapView?.onDestroy()
        mvb = null
        aMap = null
        super.onDestroyView()
    }
}
