/*
 * Builds AMap marker info windows for two kinds of marker payloads: water sources and vehicle
 * monitoring records. getInfoWindow checks the object attached to the marker, inflates the
 * matching layout through the current activity and passes it to a render method that fills its
 * text fields, using a placeholder string for missing values. Water source windows also list the
 * vehicles using the source as TextViews added at runtime. Their navigation button opens
 * MapActivity and, after a short delay, posts the target point on RxBus. Markers with any other
 * payload get no custom view.
 */
package com.cn.talrovo.chinafree.znzh.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.allen.library.SuperTextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.amap.api.services.help.Tip
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.znzh.R
import com.cn.talrovo.chinafree.znzh.utils.StringUtils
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

/**
 * Keeps no state of its own; every call inflates a new view and wires its close button to the
 * marker that was passed in.
 */
class MapWindowInfoAdapter() : AMap.InfoWindowAdapter {



    /**
     * The layout is chosen by the runtime type of marker.object, with WaterSourceEntity tested
     * first; a null object or any other type returns null.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val obj = marker.`object`
        if (obj is WaterSourceEntity) {
            // The layout is inflated with a null parent because the view is handed to the map, not
            // attached to a hierarchy. Inflation goes through AppManager.currentActivity(), so an
            // activity must be current whenever the map asks for a window.
            val infoWindow = LayoutInflater.from(AppManager.currentActivity()).inflate(R.layout.fragment_infowindow_water, null)
            renderWaterInfo(marker, infoWindow)
            return infoWindow
        }
        if (obj is CarMonitoring) {
            val infoWindow = LayoutInflater.from(AppManager.currentActivity()).inflate(R.layout.fragment_infowindow_car, null)
            renderCarInfo(obj, marker, infoWindow)
            return infoWindow
        }
        return null
    }

    /**
     * 渲染车机信息
     */
    private fun renderCarInfo(entity: CarMonitoring, marker: Marker, infoWindow: View) {
        (infoWindow.findViewById<View>(R.id.stvName) as SuperTextView).setCenterString(entity.cljc ?: "未知")
        (infoWindow.findViewById<View>(R.id.stvNumber) as SuperTextView).setCenterString(entity.cphm ?: "未知")
        (infoWindow.findViewById<View>(R.id.stvStatus) as SuperTextView).setCenterString(entity.clzzztmc ?: "未知")
        (infoWindow.findViewById<View>(R.id.stvDept) as SuperTextView).setCenterString(entity.dept_name ?: "未知")
        (infoWindow.findViewById<View>(R.id.ivClose) as ImageView).setOnClickListener { marker.hideInfoWindow() }
    }

    /**
     * 渲染水源信息
     */
    private fun renderWaterInfo(marker: Marker, infoWindow: View) {
        val name: SuperTextView = infoWindow.findViewById<View>(R.id.stvName) as SuperTextView
        val address: SuperTextView = infoWindow.findViewById<View>(R.id.stvAddress) as SuperTextView
        val sourceType: SuperTextView = infoWindow.findViewById<View>(R.id.stvSourceType) as SuperTextView
        val getType: SuperTextView = infoWindow.findViewById<View>(R.id.stvGetType) as SuperTextView
        val sourceStatus: SuperTextView = infoWindow.findViewById<View>(R.id.stvSourceStatus) as SuperTextView
        val icClose: ImageView = infoWindow.findViewById<View>(R.id.ivClose) as ImageView
        val stv_gj: SuperTextView = infoWindow.findViewById<View>(R.id.stv_gj) as SuperTextView
        val stv_sy: SuperTextView = infoWindow.findViewById<View>(R.id.stv_sy) as SuperTextView
        val st_ll: SuperTextView = infoWindow.findViewById<View>(R.id.st_ll) as SuperTextView
        val ll_car: LinearLayout = infoWindow.findViewById<View>(R.id.ll_car) as LinearLayout
        icClose.setOnClickListener { marker.hideInfoWindow() }
        // The payload is read and cast again here rather than passed in, so this method depends on
        // getInfoWindow having already checked that it is a WaterSourceEntity.
        val obj: WaterSourceEntity = marker.`object` as WaterSourceEntity
        name.setCenterString(obj.symc ?: "未知")
        address.setCenterString(obj.sydz ?: "未知")
        sourceType.setCenterString(obj.sylxmc ?: "未知")
        getType.setCenterString(obj.qsxs ?: "未知")
        // A null kyzt counts as 0, which selects the unavailable text. For example, kyzt = 1 with
        // cls = 3 yields "3辆车在使用", and kyzt = 1 with cls = 0 yields the no-vehicle message.
        val status: Int = obj.kyzt ?: 0
        val kyzt: String = if (status == 0) {
            "水源不可用"
        } else {
            // StringUtils.isEmpty counts the text "null" as empty, so a null cls takes the else
            // branch and shows nothing.
            if (!StringUtils.isEmpty(obj.cls.toString())) {
                if (obj.cls.toString().equals("0")) {
                    "暂无车辆使用"
                } else {
                    "${obj.cls}辆车在使用"
                }
            } else {
                ""
            }
        }

        sourceStatus.setCenterString(kyzt)
        // The header and rows are added only for a non-null, non-empty list. For example, two
        // CarEntity items add one bold title followed by two rows to ll_car, in list order.
        obj.cldata?.let {
            if (it.size > 0) {
                addTextMsTitle(ll_car, "共有" + it.size + "辆车使用该水源:")
                it.forEach {
                    addTextCarInfo(ll_car, it)
                }
            }
        }
        // getNoNullString counts the text "null" as empty, so a null zj falls back to "0"; the same
        // holds for yl and ll.
        stv_gj.setCenterString(StringUtils.getNoNullString(obj.zj.toString(), "0") + "mm")
        stv_sy.setCenterString(StringUtils.getNoNullString(obj.yl.toString(), "0") + "Mpa")
        st_ll.setCenterString(StringUtils.getNoNullString(obj.ll.toString(), "0") + "L/S")

        infoWindow.findViewById<View>(R.id.trv_detail).setOnClickListener {

            if(obj.zqid!=null&&obj.id!=null){
            }
        }

        infoWindow.findViewById<View>(R.id.nav).setOnClickListener {
            try {
                // Only gisY is checked for emptiness. A null gisX, or either coordinate not
                // parsing as a Double, throws inside this try and ends in the format-error toast.
                // Note that gisY is passed to the converter before gisX.
                if (!StringUtils.isEmpty(obj.gisY)) {
                    val point = Converter.toGCJ02Point(obj.gisY!!.toDouble(), obj.gisX!!.toDouble())
                    // MapActivity is started before the point is posted, so the 300 ms timer below
                    // gives it time to be running when the RxBus event arrives.
                    AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity(), MapActivity::class.java))
                    // 等待地图页面打开后再发送目标点位
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The posted Tip carries the water source address as its name and
                                // the GCJ-02 point as its position.
                                RxBus.post(Tip().apply {
                                    this.name = obj.sydz
                                    setPostion(point)
                                })
                            }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show("该点位数据格式错误")
            }

        }
    }

    /**
     * Custom views come only from getInfoWindow; this method supplies none for any marker.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    /**
     * 添加文字信息
     */
    private fun addTextMsTitle(ll_view: LinearLayout, str: String) {
        // Creates a full-width, bold, 12sp title line. Because it is appended to ll_car before the
        // rows, it appears above them.
        val text = TextView(AppManager.currentActivity())
        text.text = str
        text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        text.setTextSize(12f)
        val params_text = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT)
        text.gravity = Gravity.LEFT
        text.setTextColor(Color.parseColor("#191919"))
        ll_view.addView(text, params_text)
    }

    /**
     * 添加文字信息
     */
    private fun addTextCarInfo(ll_view: LinearLayout, it: CarEntity) {
        val text = TextView(AppManager.currentActivity())
        // String templates render a null cljc, cphm or deptName as the literal text "null".
        // setMargins below takes raw pixels, so the 10 px vertical spacing is not scaled by screen
        // density.
        text.text = "${it.cljc} ${it.cphm}(${it.deptName})"
        text.setTextSize(10f)
        val params_text = LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT)
        text.gravity = Gravity.LEFT
        params_text.setMargins(0, 10, 0, 10)
        text.setTextColor(Color.parseColor("#333333"))
        ll_view.addView(text, params_text)

    }


}
