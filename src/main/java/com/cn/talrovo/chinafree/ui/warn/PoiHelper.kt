package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.amap.api.services.core.LatLonPoint
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_map.ui.MapActivity

/**
 * Shows an incident's place: on the built-in map, or hands the route to the AMap or Baidu app.
 * A target without a point is refused with a toast.
 */
object PoiHelper {

    /** The built-in map centred on the target, with its name and the reporter's phone. */
    fun showMapPoint(
        activity: Activity,
        phone: String,
        param: NavParam,
        centerPoint: LatLonPoint?,
        customImg: Boolean = false,
        startPoint: LatLonPoint? = null
    ) {
        val point = centerPoint ?: param.point
        if (point == null) {
            EasyToast.DEFAULT.show("无有效经纬度数据")
            return
        }
        val intent = Intent(activity, MapActivity::class.java)
            .putExtra("isHaveUpdate", false)
            .putExtra("latitude", point.latitude)
            .putExtra("longitude", point.longitude)
            .putExtra("sfdz", param.name)
            .putExtra("phone", phone)
            .putExtra("customImg", customImg)
        startPoint?.let { intent.putExtra("startLatitude", it.latitude).putExtra("startLongitude", it.longitude) }
        activity.startActivity(intent)
    }

    /** Route to the target in the AMap app. */
    fun gotoGaodeMap(activity: Activity, param: NavParam, centerPoint: LatLonPoint?, customImg: Boolean = false) {
        val point = param.point ?: centerPoint
        if (point == null) {
            EasyToast.DEFAULT.show("无有效经纬度数据")
            return
        }
        val uri = "amapuri://route/plan/?dlat=${point.latitude}&dlon=${point.longitude}" +
                "&dname=${Uri.encode(param.name)}&dev=0&t=${if (param.isDrive) 0 else 2}"
        open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage("com.autonavi.minimap"), "高德地图")
    }

    /** Route to the target in the Baidu map app. */
    fun gotoBaiduMap(activity: Activity, param: NavParam, centerPoint: LatLonPoint?, customImg: Boolean = false) {
        val point = param.point ?: centerPoint
        if (point == null) {
            EasyToast.DEFAULT.show("无有效经纬度数据")
            return
        }
        val uri = "baidumap://map/direction?destination=name:${Uri.encode(param.name)}|latlng:" +
                "${point.latitude},${point.longitude}&coord_type=${param.coordType}" +
                "&mode=${if (param.isDrive) "driving" else "walking"}&src=${activity.packageName}"
        open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage("com.baidu.BaiduMap"), "百度地图")
    }

    private fun open(activity: Activity, intent: Intent, appName: String) {
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            EasyToast.DEFAULT.show("未安装$appName")
        }
    }
}
