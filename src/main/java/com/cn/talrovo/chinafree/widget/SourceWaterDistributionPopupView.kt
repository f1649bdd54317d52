/*
 * Shows a centred popup that turns a nested JSON message about a water source into a text block.
 * The block lists the source's name, type, address and status, followed by the name, plate number
 * and department of each vehicle found in the message. The confirm button dismisses the popup,
 * calls the callback with an empty string and opens MapActivity with the source's address and
 * converted coordinates. Missing nested objects, or any exception while reading the data, dismiss
 * the popup instead of showing it. The size overrides cap the popup relative to the screen.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.StringUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter

import org.json.JSONObject

@SuppressLint("SetTextI18n")
class SourceWaterDistributionPopupView(context: Context, private val data: JSONObject, private val callback: (String) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_source_water_distribution
    }

    /**
     * The expected layout is data → data → sy, with optional cl and clList under the inner data.
     * Each run { dismiss(); return } exits initPopupContent entirely, so no listeners are set on
     * those paths.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        try {
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "水源分配提醒"
            val shnr = StringBuilder()
            val dataRoot = data.optJSONObject("data") ?: run {
                dismiss()
                return
            }
            val dataChild = dataRoot.optJSONObject("data") ?: run {
                dismiss()
                return
            }
            val sy = dataChild.optJSONObject("sy") ?: run {
                dismiss()
                return
            }
            val cl = dataChild.optJSONObject("cl")
            val clList = dataChild.optJSONArray("clList")
            shnr.append("水源名称：").append(StringUtils.getNoNullString(sy.optString("symc"))).append("(${StringUtils.getNoNullString(sy.optString("sylxmc"))})").append("\n")
            val sydz = StringUtils.getNoNullString(sy.optString("sydz"))
            shnr.append("水源地址：").append(sydz)
                    .append("\n")
                    .append("\n")
                    .append("状态：").append(StringUtils.getNoNullString(dataChild.optString("text"))).append("\n").append("\n")
            // A single cl object and each entry of clList produce the same three lines, so a
            // message carrying both lists the vehicles one after another.
            if (cl != null) {
                shnr.append("车辆名称：").append(StringUtils.getNoNullString(cl.optString("clmc"))).append("\n")
                shnr.append("车牌号码：").append(StringUtils.getNoNullString(cl.optString("cphm"))).append("\n")
                shnr.append("所属单位：").append(StringUtils.getNoNullString(cl.optString("dept_name"))).append("\n")
            }
            clList?.let {
                // getJSONObject throws if an entry is not an object; that exception reaches the
                // catch below and dismisses the popup.
                repeat(it.length()) { position ->
                    shnr.append("车辆名称：").append(StringUtils.getNoNullString(it.getJSONObject(position).optString("clmc"))).append("\n")
                    shnr.append("车牌号码：").append(StringUtils.getNoNullString(it.getJSONObject(position).optString("cphm"))).append("\n")
                    shnr.append("所属单位：").append(StringUtils.getNoNullString(it.getJSONObject(position).optString("dept_name"))).append("\n")
                }
            }
            val tvContent = findViewById<TextView>(R.id.tv_content)
            tvContent.text = shnr
            val latLonPoint = Converter.toGCJ02Point(sy.optString("gis_y", "0.0").toDouble(), sy.optString("gis_x", "0.0").toDouble())
            val latitude = latLonPoint?.latitude
            val longitude = latLonPoint?.longitude
            val ivClose = findViewById<ImageView>(R.id.iv_close)
            ivClose.setOnClickListener {
                dismiss()
            }
            val rtvSure = findViewById<RadiusTextView>(R.id.rtv_sure)
            rtvSure.setOnClickListener {
                // A coordinate of exactly 0.0 is treated as invalid: the popup stays open and only
                // shows a toast.
                if (latitude == 0.0 || longitude == 0.0) {
                    EasyToast.DEFAULT.show("水源经纬度无效，无法导航至该水源")
                } else {
                    dismiss()
                    // The callback runs before the map activity is started and always receives an
                    // empty string.
                    callback("")
                    context.startActivity(Intent(context, MapActivity::class.java).putExtra("sfdz", sydz).putExtra("latitude", latitude).putExtra("longitude", longitude));
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }


    /**
     * The minimum height is 35% of the screen height, for example 700px on a 2000px-tall screen.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    /**
     * The maximum height is 80% of the screen height, for example 1600px on a 2000px-tall screen.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    /**
     * The width is capped at 90% of the window width rather than the screen width.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }


}
