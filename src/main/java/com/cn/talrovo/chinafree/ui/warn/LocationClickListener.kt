/*
 * Opens a nearby-resources screen from the case details page when its view is clicked. The click
 * first checks that case data exists, then requests network, Wi-Fi and location permissions. Once
 * they are granted, it either asks the user to turn on GPS or shows a bottom list with two
 * choices. The first choice uses the case's own coordinates and the second uses the coordinates
 * held in WeatherHolder. Both choices call AroundActivity.startAroundActivity with a converted
 * pair and an unconverted pair of longitude and latitude.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.View
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.cn.talrovo.chinafree.utils.MessageUtil
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.ui.AroundActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder

/**
 * 位置点击事件
 */
class LocationClickListener(private val activity: NewCaseDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val context: Context = activity
        // Without case data, no permission request is made.
        if (activity.viewModel.mCjXxData == null || activity.viewModel.mCjXxData.value == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        EasyPermissions.create(
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
            .callback { granted: Boolean ->
                if (granted) {
                    // When GPS is off, the list is not shown, so the user has to click again after
                    // enabling it.
                    if (!GpsUtil.isOPen(context)) {
                        GpsUtil.openGPS(context) // 打开GPS
                        activity.openGPS()
                    } else {
                        XPopup.Builder(activity)
                            .asBottomList("周边资源",
                            arrayOf("灾情周边", "当前周边"),
                            OnSelectListener { position, _ ->
                                if (position == 0) {
                                    // Only the first element of the case data list is used.
                                    val data: CJXXData =
                                        activity.viewModel.mCjXxData.value!![0]
                                    if (data.gis_x != null && data.gis_y != null) {
                                        val latitude = data.gis_y!!
                                        val longitude = data.gis_x!!
                                        // The GCJ-02 point supplies the first two arguments and
                                        // the raw values fill the last two, each pair in
                                        // longitude-then-latitude order.
                                        val gcj02Point = Converter.toGCJ02Point(
                                            latitude.toDouble(),
                                            longitude.toDouble()
                                        )
                                        // A null conversion result opens nothing and shows no
                                        // message.
                                        if (gcj02Point != null) {
                                            AroundActivity.startAroundActivity(activity,
                                                gcj02Point.longitude,
                                                gcj02Point.latitude,
                                                longitude.toDouble(),
                                                latitude.toDouble())
                                        }
                                    } else {
                                        EasyToast.DEFAULT.show("无有效经纬度数据")
                                    }
                                } else {
                                    // WeatherHolder.x is taken as latitude and y as longitude, and
                                    // they are passed to gcj02_To_Gps84 in that order.
                                    val lat = WeatherHolder.x
                                    val lng = WeatherHolder.y
                                    val gps = MessageUtil.gcj02_To_Gps84(lat, lng)
                                    // The held values fill the first pair. gps[1] goes into the
                                    // longitude slot and gps[0] into the latitude slot, the same
                                    // positions the raw coordinates take in the first choice.
                                    AroundActivity.startAroundActivity(activity,
                                        lng,
                                        lat,
                                        gps[1],
                                        gps[0])
                                }
                            }).show()
                    }
                } else {
                    // This toast is shown whenever the permission request is not granted.
                    EasyToast.DEFAULT.show("请打开定位所需权限")
                }
            }
            .request(activity)
    }
}
