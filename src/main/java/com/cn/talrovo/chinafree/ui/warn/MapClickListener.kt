/*
 * Handles a tap on the map control of the case-detail screen. It first checks that the view model
 * holds case data, then requests the network, Wi-Fi and location permissions. With permissions
 * granted and location on, it opens map selection for the first case, or offers to edit the case
 * location when coordinates are missing.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.view.View

import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.lxj.xpopup.XPopup

/**
 * 地图选择点击事件
 */
class MapClickListener(private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The tap stops here with a toast when the LiveData or its value is null, so later code
        // may read the value with !!.
        if (activity.viewModel.mCjXxData == null || activity.viewModel.mCjXxData.value == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        activity.let { it ->
            EasyPermissions.create(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .callback { granted ->
                    if (granted) {
                        // When GpsUtil.isOPen reports false, both GpsUtil.openGPS and
                        // activity.openGPS are called and no map is shown, so the user has to tap
                        // again.
                        if (!GpsUtil.isOPen(it)) {
                            GpsUtil.openGPS(it)
                            activity.openGPS()
                        } else {
                            val cjxxData = activity.viewModel.mCjXxData.value!![0]
                            //检查警情对象中的经纬度有效性，有可能空，然后提示是否重新设置
                            if (cjxxData.gis_x != null && cjxxData.gis_y != null) {
                                activity.showMapSelect(cjxxData)
                            } else {
                                // Choosing 是 calls updateZqLocationXY with the case, and 否 runs an
                                // empty listener that only closes the dialog.
                                XPopup.Builder(activity)
                                    .asConfirm("警情无有效经纬度", "是否立即修改警情位置信息？",
                                        "否", "是",
                                        { activity.updateZqLocationXY(cjxxData) },
                                        {}, false
                                    )
                                    .show()
                            }
                        }
                    } else {
                        EasyToast
                            .DEFAULT
                            .show("请打开定位所需权限")
                    }
                }
                .request(activity)
        }
    }

}
