/*
 * Extension functions on LandscapePlottingMapFragment that run plotting and measuring on the map,
 * backed by top-level state shared by every instance of the fragment. initDataForBh observes three
 * LiveData on mvm: one redraws saved plot features, one ends plotting and refreshes, and one draws
 * point markers. startBh records currentBhToolBean and then calls openScreenLocationLayout, which
 * reads that bean to pick a label and builds a drawing view in flLayoutBhContent. finishBh hides
 * that view again. addBhData later turns the drawn screen points into map coordinates and passes
 * them with the same bean to mvm.addBhData.
 */
package com.cn.talrovo.chinafree.ui.plotting.fragment.ext

import android.graphics.Point
import android.view.View
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.ui.plotting.DirectionTuji
import com.cn.talrovo.chinafree.ui.plotting.DotPlotGroup
import com.cn.talrovo.chinafree.ui.plotting.FoldLineGroup
import com.cn.talrovo.chinafree.ui.plotting.FreeMeasureGroup
import com.cn.talrovo.chinafree.ui.plotting.PlottingFreeAreaGroup
import com.cn.talrovo.chinafree.ui.plotting.StraightArrowGroup
import com.cn.talrovo.chinafree.ui.plotting.fragment.LandscapePlottingMapFragment
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.utils.StringUtils
import com.vincent.abcl.library_core.entity.BhToolBean
import com.vincent.abcl.library_core.entity.BiaohuiEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.PersonBiaohuiEntity
import com.vincent.abcl.library_map.utils.Converter

/**
 * 标绘
 */
var currentBhToolBean: BhToolBean? = null//当前标绘的类型
private var currentBhlx = -1//当前标绘的类型标记（ps：标绘是存放点和线面的分类标识）
/**
 * Holds a copy of the latest non-empty plot list; being top-level, it outlives any single fragment
 * instance.
 */
private val bhListData = mutableListOf<BiaohuiEntity>()
/**
 * These four lists are handed to MapUtils.addBiaohuiOnMap, and resetBhForMap removes each entry
 * from the map before the next redraw.
 */
private val bhMarkers: MutableList<Marker> = mutableListOf()
val bhPolygon: MutableList<Polygon> = mutableListOf()
private val bhCircle: MutableList<Circle> = mutableListOf()
private val bhPolyline: MutableList<Polyline> = mutableListOf()
/**
 * Markers from mZbsyListData; each carries its source item as the marker's object.
 */
private val zbsyMarkers: MutableList<Marker> = mutableListOf()

fun LandscapePlottingMapFragment.initDataForBh() {
    //标绘模块的监听：加载已有的标绘图层；添加标绘刷新标绘图层
    mvm.mBhListData.observe(this) {
        // The reset runs before the empty check, so a null or empty list clears the plot layer.
        // bhListData then keeps the previous list.
        resetBhForMap()
        if (it.isNullOrEmpty()) return@observe
        bhListData.clear()
        bhListData.addAll(it)
        if (bhListData.isNotEmpty()) {
            // aMap!! throws if the map does not exist yet when a non-empty list arrives.
            MapUtils.addBiaohuiOnMap(
                it,
                aMap!!,
                bhMarkers,
                bhPolygon,
                bhCircle,
                bhPolyline
            )
        }
    }
    mvm.bhztLiveData.observe(this) {
        // -1 is ignored. 0 ends the plotting UI and then refreshes; any other value only refreshes
        // with onRefreshData(1).
        if (it == -1) return@observe
        if (it == 0) {
            finishBh()
        }
        onRefreshData(1)
    }
    mvm.mZbsyListData.observe(this) { list ->
        if (zbsyMarkers.isNotEmpty()) {
            // Old markers are removed before the null check, so an empty emission leaves no
            // markers from this layer.
            zbsyMarkers.forEach { it.remove() }
        }
        zbsyMarkers.clear()
        if (list.isNullOrEmpty()) {
            return@observe
        }
        list.forEach {
            // Types 8 to 11 map to icon codes. Any other type still gets a marker, using the icon
            // looked up for an empty code.
            val currentCode = when (it.type) {
                8 -> {
                    "SY_XHS"
                }
                9 -> {
                    "SY_XFSH"
                }
                10 -> {
                    "SY_XFSC"
                }
                11 -> {
                    "SY_XFMT"
                }
                else -> {
                    ""
                }
            }
            // A missing gis_x or gis_y skips the item, as does a null result from the conversion.
            val point = if (it.gis_y == null || it.gis_x == null) null else
                Converter.toGCJ02Point(it.gis_y?.toDouble() ?: 0.0, it.gis_x?.toDouble() ?: 0.0)
            if (point != null) {
                val lat = LatLng(point.latitude, point.longitude)
                // With aMap null, or a null result from addMarker, nothing is attached or tracked,
                // so resetting later cannot miss a marker.
                aMap?.addMarker(
                    MarkerOptions().icon(
                        BitmapDescriptorFactory.fromResource(
                            CommonUtils.getSjcjTcIconByCode(
                                currentCode
                            )
                        )
                    )
                        .position(lat)
                )?.apply { `object` = it;zbsyMarkers.add(this) }
            }
        }
    }
}

/**
 * Removes every tracked shape from the map and then empties the lists, so the next emission starts
 * clean. bhListData is left untouched.
 */
private fun resetBhForMap() {
    if (bhMarkers.isNotEmpty()) {
        bhMarkers.forEach { it.remove() }
    }
    if (bhCircle.isNotEmpty()) {
        bhCircle.forEach { it.remove() }
    }
    if (bhPolygon.isNotEmpty()) {
        bhPolygon.forEach { it.remove() }
    }
    if (bhPolyline.isNotEmpty()) {
        bhPolyline.forEach { it.remove() }
    }
    bhMarkers.clear()
    bhCircle.clear()
    bhPolygon.clear()
    bhPolyline.clear()
}

/**
 * 开始测量
 * @param bhToolBean 标会工具包item
 */
fun LandscapePlottingMapFragment.startMeasure(bhToolBean: BhToolBean) {
    // Measuring hides both side panels and the plot panel, then clears the content area, before
    // any view is chosen.
    mvb?.flLayoutLeft?.visibility = View.GONE
    mvb?.flLayoutRight?.visibility = View.GONE
    mvb?.flLayoutBh?.visibility = View.GONE
    mvb?.rtvTips?.text = "   提示:通过【点击、拖动】选择进行测量!   "
    mvb?.llFinishBh?.text = "结束测量"
    mvb?.flLayoutBhContent?.removeAllViews()
    // plotType 200 and 201 both build a FreeMeasureGroup that receives the type. For any other
    // type the panels stay hidden and the content area stays empty. currentBhToolBean is not
    // changed here.
    val freeMeasureGroup = when (bhToolBean.plotType) {
        200 -> {
            FreeMeasureGroup(
                requireContext(),
                aMap,
                bhToolBean.plotType
            )
        }
        201 -> {
            FreeMeasureGroup(
                requireContext(),
                aMap,
                bhToolBean.plotType
            )
        }
        else -> {
            null
        }
    }
    if (freeMeasureGroup != null) {
        mvb?.flLayoutBhContent?.addView(freeMeasureGroup)//添加视图到标会附件区域
        mvb?.flLayoutBh?.visibility = View.VISIBLE
    }
}

/**
 * 开始标绘
 * @param plotType:标绘类型
 * @param bhToolBean:标绘工具包
 */
fun LandscapePlottingMapFragment.startBh(plotType: Int = -1, bhToolBean: BhToolBean? = null) {
    mvb?.flLayoutLeft?.visibility = View.GONE
    mvb?.flLayoutRight?.visibility = View.GONE
    mvb?.flLayoutBh?.visibility = View.VISIBLE
    // The bean's own plotType takes precedence over the parameter. The bean is stored before
    // openScreenLocationLayout runs, because that function reads currentBhToolBean for labels and
    // icons.
    if (bhToolBean != null) {
        currentBhToolBean = bhToolBean
        openScreenLocationLayout(true, bhToolBean.plotType)//点类型标绘，开启屏幕中心点识别界面
    } else {
        // Without a bean the stored one is cleared. Labels then fall back to empty and the icon to
        // 0.
        currentBhToolBean = null
        openScreenLocationLayout(
            true,
            plotType
        )//点类型标绘，开启屏幕中心点识别界面
    }
}

/**
 * 结束标绘
 */
fun LandscapePlottingMapFragment.finishBh() {
    mvb?.flLayoutLeft?.visibility = View.VISIBLE
    mvb?.flLayoutRight?.visibility = View.VISIBLE
    mvb?.flLayoutBh?.visibility = View.GONE
    // With isOpen false and the default plotType -1, this hides the panel, clears the content and
    // builds no view.
    openScreenLocationLayout(false)
}

/**
 * 点类型标绘，开启屏幕中心点识别界面
 * @param isOpen 是否开启
 */
private fun LandscapePlottingMapFragment.openScreenLocationLayout(
    isOpen: Boolean,
    plotType: Int = -1
) {
    // The panel is hidden first and shown again only at the end when a view was built. An unknown
    // plotType therefore leaves it hidden, even after startBh made it visible.
    mvb?.flLayoutBh?.visibility = View.GONE
    mvb?.rtvTips?.text = "   提示:通过【长按、点击、拖动】进行标绘!   "
    mvb?.llFinishBh?.text = "结束标绘"
    mvb?.flLayoutBhContent?.removeAllViews()
    val dotGroup = when (plotType) {
        1 -> {
            // The car label tries "cljc cphm" first, then data.toString() for data that is no
            // car, then content. A car with both fields null gives " ", which is blank, so it
            // gets content.
            var carName = ""
            val carEntity = currentBhToolBean?.data as? CarEntity
            carName = carEntity?.run {
                (StringUtils.getNoNullString(cljc) + " " + StringUtils.getNoNullString(cphm))
            } ?: ""
            if (carName.isEmpty()) {
                carName = currentBhToolBean?.data?.toString() ?: ""
            }
            if (carName.isBlank()) {
                carName = currentBhToolBean?.content ?: ""
            }
            DotPlotGroup(
                requireContext(),
                currentBhToolBean?.icon ?: 0,
                carName,
                plotType,
                screenLocationImp = screenLocationImp,
                screenCenterPoint = true
            )
        }
        2 -> {
            // data must be null or a PersonBiaohuiEntity; any other type throws ClassCastException
            // here.
            val name = (currentBhToolBean?.data as PersonBiaohuiEntity?)?.xm
            DotPlotGroup(
                requireContext(),
                currentBhToolBean?.icon ?: 0,
                StringUtils.getNoNullString(name),
                plotType,
                screenLocationImp = screenLocationImp,
                screenCenterPoint = true
            )
        }
        3 -> {
            val name = currentBhToolBean?.run {
                content
            }
            DotPlotGroup(
                requireContext(),
                currentBhToolBean?.icon ?: 0,
                StringUtils.getNoNullString(name),
                plotType,
                screenLocationImp = screenLocationImp,
                screenCenterPoint = true
            )
        }
        4 -> {
            FoldLineGroup(
                requireContext(),
                screenLocationImp
            )//自由绘制线
        }
        5 -> {
            val name = currentBhToolBean?.run { content }
            // Types 5 and 6 omit screenCenterPoint, so they use DotPlotGroup's default. Types 1 to
            // 3 pass true.
            DotPlotGroup(
                requireContext(),
                currentBhToolBean?.icon ?: 0,
                StringUtils.getNoNullString(name),
                plotType,
                screenLocationImp = screenLocationImp
            )
        }
        6 -> {
            val name = currentBhToolBean?.run { data }
            DotPlotGroup(
                requireContext(),
                currentBhToolBean?.icon ?: 0,
                StringUtils.getNoNullString(name),
                plotType,
                screenLocationImp = screenLocationImp
            )
        }
        41 -> {
            StraightArrowGroup(
                requireContext(),
                screenLocationImp
            )//直线箭头
        }
        42 -> {
            DirectionTuji(
                requireContext(),
                screenLocationImp
            )
        }
        43 -> {
            PlottingFreeAreaGroup(
                requireContext(),
                screenLocationImp
            )//自由绘制面,画自由面
        }
        44 -> {
            // Type 44 passes 44 as an extra argument; type 43 relies on the constructor's default.
            PlottingFreeAreaGroup(
                    requireContext(),
                    screenLocationImp,
                    44
            )//自由绘制面,画自由面
        }
        else -> null
    }
    // Both conditions are needed: the view is attached and the panel shown only when opening and a
    // view exists for the type.
    if (isOpen && dotGroup != null) {
        mvb?.flLayoutBhContent?.addView(dotGroup)//将点要素绘制的表单组装到标会附件生成器布局区域
        mvb?.flLayoutBh?.visibility = View.VISIBLE
    }
}

/**
 * 标绘数据添加
 */
fun LandscapePlottingMapFragment.addBhData(drawEntity: DrawEntity?) {
    // One entry per drawn point. A null or empty point list leaves this empty, and it is still
    // sent to the view model.
    val mapList = arrayListOf<LatLng?>()
    // drawEntity!! throws on null input.
    with(drawEntity!!.list) {
        if (this != null && this.size > 0) {
            this.forEachIndexed { _, point ->
                mapList.add(
                    aMap!!.projection.fromScreenLocation(
                        Point(
                            point.x.toInt(),
                            point.y.toInt()
                        )
                    )
                )
            }
        }
    }
    // currentBhToolBean may be null here after startBh without a bean, so both its data and the
    // bean itself go through as null.
    mvm.addBhData(
        currentBhToolBean?.data,
        zqId,
        mapList,
        drawEntity.type,
        drawEntity, currentBhToolBean
    )
}
