/*
 * Starts the location flow for an incident. After confirming incident data is loaded, it requests
 * network, Wi-Fi and location permissions and sends the result to GpsPermissionCallback, passing
 * the activity as both owner and context.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.view.View
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast

internal class LocateClickListener(private val activity: NewCaseDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!activity.viewModel.mCjXxData.let { it != null && it.value != null }) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        EasyPermissions.create(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .callback(GpsPermissionCallback(activity, activity))
            .request(activity)
    }
}
