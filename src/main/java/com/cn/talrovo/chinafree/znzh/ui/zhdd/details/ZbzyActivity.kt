package com.cn.talrovo.chinafree.znzh.ui.zhdd.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.databinding.ActivityZbzyBinding
import com.cn.talrovo.chinafree.znzh.widget.ZbzyScreenPopupView
import com.cn.talrovo.chinafree.znzh.widget.ZbzySelectedPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZbzyBean
import com.vincent.abcl.library_core.entity.ZbzySelectEntity
import com.vincent.abcl.library_map.utils.Converter

/**
 * 周边资源 of an incident: the map around it, a search by keyword, radius and layers, the found
 * resources as markers and a list; a list item moves the map to it.
 */
class ZbzyActivity : CoreBaseActivity() {

    companion object {
        /**
         * longitude/latitude: the incident on the map (GCJ-02); gis_x/gis_y: its raw WGS-84
         * position, the centre of the search.
         */
        fun startAroundActivity(context: Context, longitude: Double, latitude: Double, gis_x: Double, gis_y: Double, ajlx: String) {
            context.startActivity(
                Intent(context, ZbzyActivity::class.java)
                    .putExtra("longitude", longitude).putExtra("latitude", latitude)
                    .putExtra("gis_x", gis_x).putExtra("gis_y", gis_y).putExtra("ajlx", ajlx)
            )
        }
    }

    private lateinit var mVB: ActivityZbzyBinding
    private lateinit var viewModel: ZbzyViewModel
    private var aMap: AMap? = null
    private var center: LatLng? = null
    private var keyword = ""
    private var radius = "500"
    private var layers: String? = null
    private val markers = mutableListOf<Marker>()
    private var result: List<ZbzySelectEntity> = listOf()

    private val mAdapter by lazy {
        object : BaseQuickAdapter<ZbzyBean, BaseViewHolder>(R.layout.item_zbzy_layout) {
            override fun convert(holder: BaseViewHolder, item: ZbzyBean) {
                holder.setText(R.id.tv_name, item.name ?: item.dwmc ?: item.symc ?: "无数据")
                holder.setText(R.id.tv_address, item.addr ?: item.dwdz ?: item.sydz ?: "")
                holder.setText(R.id.tv_phone, item.lxdh ?: "")
                holder.setText(R.id.tv_latlon, "${item.gis_x ?: ""},${item.gis_y ?: ""}")
                holder.setText(R.id.tv_type, item.line_distance?.let { "${it}米" } ?: "")
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_zbzy

    override fun initView() {
        mVB = ActivityZbzyBinding.bind((findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        mVB.titleToolbar.title = "周边资源"
        mVB.titleToolbar.setNavigationOnClickListener { finish() }
        mVB.mapView.onCreate(null)
        aMap = mVB.mapView.map
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lng = intent.getDoubleExtra("longitude", 0.0)
        center = LatLng(lat, lng)
        aMap?.addMarker(MarkerOptions().position(center).title("警情位置"))
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15f))
        aMap?.setOnMarkerClickListener { marker ->
            (marker.`object` as? ZbzyBean)?.let { showItem(it) }
            false
        }
        mVB.tvAddressMy.text = "${intent.getDoubleExtra("gis_x", 0.0)},${intent.getDoubleExtra("gis_y", 0.0)}"
        mVB.locationBt.setOnClickListener { center?.let { aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 15f)) } }
        mVB.tvSearch.setOnClickListener { showScreen() }
        mVB.rvList.layoutManager = LinearLayoutManager(this)
        mVB.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> showItem(mAdapter.getItem(position)) }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(ZbzyViewModel::class.java)
        viewModel.mAroundResult.observe(this) { list ->
            result = list ?: listOf()
            showResult()
        }
        viewModel.getLayerTc()
    }

    // Search conditions: keyword, radius and the layers to search.
    private fun showScreen() {
        val popup = ZbzyScreenPopupView(this, keyword, radius, layers, viewModel.mLayerData.value)
        popup.callback = { key, r, selected ->
            keyword = key
            radius = r
            layers = selected
            viewModel.getTcBuffer(radius, selected, intent.getDoubleExtra("gis_x", 0.0).toString(),
                intent.getDoubleExtra("gis_y", 0.0).toString(), keyword)
        }
        XPopup.Builder(this).asCustom(popup).show()
    }

    // Markers and list of everything found; the grouped list opens as a popup.
    private fun showResult() {
        markers.forEach { it.remove() }
        markers.clear()
        val all = result.flatMap { it.list ?: listOf() }
        if (all.isEmpty()) {
            EasyToast.DEFAULT.show("周边暂无资源")
        }
        all.forEach { item ->
            val x = item.gis_x?.toDoubleOrNull() ?: return@forEach
            val y = item.gis_y?.toDoubleOrNull() ?: return@forEach
            val p = Converter.toGCJ02Point(y, x)
            aMap?.addMarker(
                MarkerOptions().position(LatLng(p.latitude, p.longitude))
                    .title(item.name ?: item.dwmc ?: item.symc ?: "")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
            )?.let {
                it.`object` = item
                markers.add(it)
            }
        }
        mAdapter.setList(all)
        if (result.isNotEmpty()) {
            val popup = ZbzySelectedPopupView(this, result.toMutableList())
            popup.callback = { showItem(it) }
            XPopup.Builder(this).asCustom(popup).show()
        }
    }

    private fun showItem(item: ZbzyBean) {
        val x = item.gis_x?.toDoubleOrNull() ?: return
        val y = item.gis_y?.toDoubleOrNull() ?: return
        val p = Converter.toGCJ02Point(y, x)
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(p.latitude, p.longitude), 17f))
    }

    override fun onResume() {
        super.onResume()
        mVB.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mVB.mapView.onPause()
    }

    override fun onDestroy() {
        mVB.mapView.onDestroy()
        super.onDestroy()
    }
}
