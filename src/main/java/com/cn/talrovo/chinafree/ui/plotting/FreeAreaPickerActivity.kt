package com.cn.talrovo.chinafree.ui.plotting

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.location.MyMapView
import com.vincent.abcl.librarybase.event.RxBus

/**
 * 选择区域: taps on the map add the corners of an area. On 确定 the area is posted on RxBus as a
 * PickAddress: lp is its centre (GCJ-02), remark its corners in WGS-84 as "lng lat,lng lat,...".
 */
class FreeAreaPickerActivity : CoreBaseActivity() {

    private lateinit var mapView: MyMapView
    private lateinit var info: TextView
    /** Corners in tap order (GCJ-02). */
    val points = ArrayList<LatLng>()
    private var polygon: Polygon? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = 0

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            text = "< 选择区域"
            textSize = 18f
            setPadding(32, 32, 32, 32)
            setOnClickListener { finish() }
        })
        info = TextView(this).apply { setPadding(32, 8, 32, 8) }
        root.addView(info)
        mapView = MyMapView(this)
        root.addView(mapView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val buttons = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(this).apply {
            text = "撤销"
            setOnClickListener { removeLast() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(this).apply {
            text = "确定"
            setOnClickListener { confirm() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)

        mapView.initMap(savedInstanceState, lifecycle)
        mapView.openLocation(true)
        mapView.map?.setOnMapClickListener { addPoint(it) }
        showInfo()
    }

    /** Adds a corner and redraws the area. */
    fun addPoint(point: LatLng) {
        points.add(point)
        redraw()
    }

    private fun removeLast() {
        if (points.isNotEmpty()) points.removeAt(points.size - 1)
        redraw()
    }

    private fun redraw() {
        polygon?.remove()
        polygon = null
        if (points.size >= 2) {
            polygon = mapView.map?.addPolygon(
                PolygonOptions().addAll(points).strokeWidth(4f)
                    .strokeColor(Color.RED).fillColor(Color.argb(60, 255, 0, 0))
            )
        }
        showInfo()
    }

    private fun showInfo() {
        info.text = if (points.isEmpty()) "点击地图添加区域的顶点" else "已选${points.size}个顶点"
    }

    /** Posts the area (at least three corners) and closes. */
    fun confirm() {
        if (points.size < 3) {
            EasyToast.DEFAULT.show("请至少选择3个顶点")
            return
        }
        val lat = points.sumOf { it.latitude } / points.size
        val lng = points.sumOf { it.longitude } / points.size
        val remark = points.joinToString(",") {
            val gps = MessageUtil.gcj02_To_Gps84(it.latitude, it.longitude)
            "${gps[1]} ${gps[0]}"
        }
        RxBus.post(PickAddress("区域", "已选区域（${points.size}个顶点）", LatLonPoint(lat, lng), remark))
        finish()
    }
}
