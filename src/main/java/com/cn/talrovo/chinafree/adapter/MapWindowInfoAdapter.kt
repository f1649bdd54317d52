/*
 * Supplies AMap with custom info windows for markers whose attached object is a WaterSourceEntity
 * or a CarMonitoring. getInfoWindow checks the object's runtime type, inflates the matching layout
 * with the current activity from AppManager, and hands the view to a render method that fills it
 * and wires its buttons. For water sources, the car list is built from generated TextViews. The
 * detail button opens WaterSourceDetailActivity. The navigation button starts MapActivity and
 * then, after a timer, sends it a Tip over RxBus. A new view is inflated for each call, so no
 * state is kept between windows.
 */
package com.cn.talrovo.chinafree.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allen.library.SuperTextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.amap.api.services.help.Tip
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.command.WaterSourceDetailActivity
import com.cn.talrovo.chinafree.utils.StringUtils
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.CarMonitoring
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MapWindowInfoAdapter: AMap.InfoWindowAdapter {

    /**
     * Returns null for markers carrying any other object. The map then falls back to
     * getInfoContents, which also returns null.
     */
    override fun getInfoWindow(marker: Marker): View? {
        if (marker.`object` is WaterSourceEntity){
           // Inflating with a null parent leaves the root without layout params from a container,
           // which suits a view returned to the map.
           val view =  LayoutInflater.from(AppManager.currentActivity()).inflate(R.layout.fragment_infowindow_water,null)
            renderWaterInfo(marker,view)
            return view
        }
        if (marker.`object` is CarMonitoring){
            val view =  LayoutInflater.from(AppManager.currentActivity()).inflate(R.layout.fragment_infowindow_car,null)
            renderCarInfo(marker.`object` as CarMonitoring,marker,view)
            return view
        }
        return null
    }

    //车辆监控信息
    private fun renderCarInfo(car: CarMonitoring, marker: Marker, view: View) {
        // Ids come from two R classes. findViewById returns null when an id is absent from the
        // inflated layout, so every id used here must exist in it.
        val stvName = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stvName)
        // Each nullable field falls back to the same placeholder text.
        stvName.setCenterString(car.cljc ?: "未知")
        val stvNumber = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stvNumber)
        stvNumber.setCenterString(car.cphm ?:"未知")
        val stvStatus = view.findViewById<SuperTextView>(R.id.stvStatus)
        stvStatus.setCenterString(car.clzzztmc ?:"未知")
        val stvDept = view.findViewById<SuperTextView>(R.id.stvDept)
        stvDept.setCenterString(car.dept_name ?:"未知")
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener{
            marker.hideInfoWindow()
        }
    }

    //水源点信息
    private fun renderWaterInfo(marker: Marker, view: View) {
        val stvName = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stvName)
        val stvAddress = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stvAddress)
        val stvSourceType = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stvSourceType)
        val stvGetType = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stvGetType)
        val stvSourceStatus = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stvSourceStatus)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val ll_iamge = view.findViewById<LinearLayout>(com.cn.talrovo.chinafree.yyjc.R.id.ll_img)
        val stv_gj = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stv_gj)
        val stv_sy = view.findViewById<SuperTextView>(com.cn.talrovo.chinafree.yyjc.R.id.stv_sy)
        val st_ll = view.findViewById<SuperTextView>(R.id.st_ll)
        val ll_car = view.findViewById<LinearLayout>(R.id.ll_car)
        ivClose.setOnClickListener{
            marker.hideInfoWindow()
        }
        // The cast cannot fail because getInfoWindow only calls this method after its own type
        // check.
        val sourceInfo = marker.`object` as WaterSourceEntity
        stvName.setCenterString(sourceInfo.symc ?: "未知")
        stvAddress.setCenterString(sourceInfo.sydz ?: "未知")
        stvSourceType.setCenterString(sourceInfo.sylxmc ?: "未知")
        stvGetType.setCenterString(sourceInfo.qsxs ?: "未知")
        // A null kyzt counts as 0 and gives the unavailable message. Otherwise the text depends on
        // cls: "0" gives the no-cars message, and 3 gives "3辆车在使用".
        var statusSb = ""
        if (0 == sourceInfo.kyzt ?: 0){
            statusSb = "水源不可用"
        }else{
            if (!StringUtils.isEmpty(sourceInfo.cls.toString())){
                statusSb = if (sourceInfo.cls.toString()=="0") "暂无车辆使用" else "${sourceInfo.cls}辆车在使用"
            }
        }

        stvSourceStatus.setCenterString(statusSb)
        // A header with the count is added, then one row per car, so three cars give a header and
        // three rows in ll_car. The view is new each time, so rows never pile up.
        if (sourceInfo.cldata!=null){
            if (sourceInfo.cldata!!.size>0){
                addTextMsTitle(ll_car,"共有${sourceInfo.cldata!!.size}辆车使用该水源:")
                sourceInfo.cldata!!.forEach {
                    addTextCarInfo(ll_car,it)
                }
            }
        }

        // Each measurement is turned into a string, passed with "0" as the fallback, and suffixed
        // with its unit: mm, Mpa or L/S.
        stv_gj.setCenterString(StringUtils.getNoNullString(sourceInfo.zj.toString(),"0")+"mm")
        stv_sy.setCenterString(StringUtils.getNoNullString(sourceInfo.yl.toString(),"0")+"Mpa")
        st_ll.setCenterString(StringUtils.getNoNullString(sourceInfo.ll.toString(),"0")+"L/S")
        val trv_detail = view.findViewById<RadiusTextView>(R.id.trv_detail)
        trv_detail.setOnClickListener{
            // The detail screen opens only when both zqid and id are non-null; otherwise the click
            // does nothing.
            sourceInfo.zqid?.let { zqid ->
                sourceInfo.id?.let { id ->
                    WaterSourceDetailActivity.startActivity(AppManager.currentActivity(),zqid,id)
                }
            }

        }
        val nav = view.findViewById<RadiusTextView>(R.id.nav)
        nav.setOnClickListener {
            try {
                // Navigation runs only when gisY is non-empty. gisY is passed as the first
                // coordinate and gisX as the second.
                if (!StringUtils.isEmpty(sourceInfo.gisY)){
                    // parsed here so that malformed coordinates reach the catch below
                    val point = Converter.toGCJ02Point(sourceInfo.gisY!!.toDouble(), sourceInfo.gisX!!.toDouble())
                    AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity(), MapActivity::class.java))
                    // The Tip is posted 300 ms after MapActivity is started, on the main thread.
                    // Its name is the water source address, and its position is the converted
                    // GCJ-02 point.
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                RxBus.post(
                                        Tip().apply {
                                            this.name = sourceInfo.sydz
                                            this.setPostion(point)
                                        })
                            }
                }
            }catch (e:Exception){
                e.printStackTrace()
                ToastUtil.show("该点位数据格式错误")
            }

        }
    }

    /**
     * Adds a bold 12sp title that fills the container width (-1 is match_parent, -2 is
     * wrap_content).
     */
    private fun addTextMsTitle(ll_view: LinearLayout, title: String) {
        val text = TextView(AppManager.currentActivity())
        text.setText(title)
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        text.textSize = 12F

        val params_text = LinearLayout.LayoutParams(-1, -2)

        text.gravity = Gravity.LEFT
        text.setTextColor(Color.parseColor("#191919"))
        ll_view.addView(text, params_text)
    }
    /**
     * Adds one 10sp row per car in the form "cljc cphm(deptName)", with 10-pixel top and bottom
     * margins.
     */
    private fun addTextCarInfo(ll_view: LinearLayout, entity: CarEntity) {

        val text = TextView(AppManager.currentActivity())
        text.setText("${entity.cljc} ${entity.cphm}(${entity.deptName})")
        text.textSize = 10F

        val params_text = LinearLayout.LayoutParams(-2, -2)
        text.gravity = Gravity.LEFT
        params_text.setMargins(0, 10, 0, 10)
        text.setTextColor(Color.parseColor("#333333"))
        ll_view.addView(text, params_text)
    }

    /**
     * All rendering happens in getInfoWindow, so this always returns null.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }
}
