/*
 * Receives the location permission result from LocateClickListener. When permission is granted and
 * GPS is off, it asks to turn GPS on. When GPS is on, it reads the first incident record and
 * either shows the map choice or, if coordinates are missing, offers to edit the incident
 * location.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup

internal class GpsPermissionCallback(
    private val activity: NewCaseDetailsActivity,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            if (!GpsUtil.isOPen(context)) {
                GpsUtil.openGPS(context)
                activity.openGPS()
            } else {
                //有经纬度时展示地图选择，否则提示修改警情位置
                val cjxxData = activity.viewModel.mCjXxData.value!![0]
                if (cjxxData.gis_x == null || cjxxData.gis_y == null) {
                    XPopup.Builder(activity)
                        .asConfirm(
                            "警情无有效经纬度",
                            "是否立即修改警情位置信息？",
                            "否",
                            "是",
                            {
                                activity.updateZqLocationXY(cjxxData)
                            },
                            EmptyCancelListener, false
                        )
                        .show()
                    return
                }
                activity.showMapSelect(cjxxData)
            }
        } else {
            EasyToast.DEFAULT.show("请打开定位所需权限")
        }
    }
}
