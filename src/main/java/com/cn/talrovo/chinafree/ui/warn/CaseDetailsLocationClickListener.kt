/*
 * Handles taps on the case location control by requesting network, Wi-Fi and location permissions,
 * checking that GPS is on, and then opening the plotting screen with the first case record's id,
 * ajlx and position. If GPS is off, this tap only starts the enable flow through GpsUtil and the
 * activity, and the plotting screen is not opened, so the user has to tap again. Missing case data
 * or refused permissions each end in a toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.ui.plotting.PlottingActivity
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_map.utils.Converter

class CaseDetailsLocationClickListener(private val activity: NewCaseDetailsActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.viewModel.mCjXxData != null &&
            activity.viewModel.mCjXxData.value != null
        ) {
            EasyPermissions.create(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).callback { granted ->
                if (granted) {
                    if (!GpsUtil.isOPen(activity)) {
                        GpsUtil.openGPS(activity)
                        activity.openGPS()
                    } else {
                        val item = activity.viewModel.mCjXxData.value!![0]
                        val gis_x = item.gis_x
                        val gis_y = item.gis_y
                        val p: LatLonPoint
                        // 坐标缺失时使用 (0, 0)
                        if (gis_x.isNullOrEmpty() || gis_y.isNullOrEmpty()) {
                            p = LatLonPoint(0.0, 0.0)
                        } else {
                            // Coordinates arrive as strings, with gis_y passed first and gis_x
                            // second. Converter.toGCJ02Point returns the point sent to
                            // PlottingActivity under the local extra.
                            p = Converter.toGCJ02Point(gis_y.toDouble(), gis_x.toDouble())
                        }

                        // The id and ajlx come from the same first record that supplied the
                        // coordinates.
                        activity.startActivity(
                            Intent(activity, PlottingActivity::class.java)
                                .putExtra("id", item.id)
                                .putExtra("ajlx", item.ajlx)
                                .putExtra("local", p))
                    }
                } else {
                    EasyToast.DEFAULT.show("请打开定位所需权限")
                }
            }.request(activity)
        } else {
            EasyToast.DEFAULT.show("警情数据解析错误")
        }

    }
}
