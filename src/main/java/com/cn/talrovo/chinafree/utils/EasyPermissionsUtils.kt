/*
 * Requests runtime permissions through EasyPermissions and passes the callback a flag for whether
 * all were granted. For permissions that are always denied, it shows an XPopup confirm dialog
 * listing each permission group's label and description. The dialog's confirm button calls
 * goSetting and its cancel button calls cancel on the notifier. The rationale step goes on with
 * the request at once, without showing anything.
 */
package com.cn.talrovo.chinafree.utils

import android.app.Activity

import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object EasyPermissionsUtils {

    fun checkPermissions(
        contextActivity: Activity,
        array: Array<String>,
        callback: (allRight: Boolean) -> Unit
    ) {
        EasyPermissions.create(*array)
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                override fun onAlwaysDeny(permissions: Array<String>, activity: Activity) {
                    val permissionText = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                    EasyPermissions.getPermissionGroupInfos(permissions, activity).forEach {
                        permissionText.append(
                            "${it.label} : ${it.desc} \n"
                        )
                    }
                    // The dialog is built on contextActivity, while goSetting and cancel receive
                    // the activity passed in by the notifier.
                    XPopup.Builder(contextActivity).asConfirm(
                        "权限申请提醒",
                        permissionText.toString(),
                        "取消",
                        "确定",
                        OnConfirmListener { goSetting(activity) },
                        OnCancelListener { cancel(activity) }, false
                    )
                        .show()
                }
            })
            .rational { _, rationalChain ->
                rationalChain.process()
                true
            }
            .callback(callback)
            .request(contextActivity)
    }
}
