/*
 * Handles the login button as a chain of gates, and each failed gate stops the chain. The
 * activity's showPermissionAndOverlay check must pass first. All notifications are then cleared.
 * If FunConfigConstant.SFJDLJCJ is set, a saved environment choice is required. Finally, the
 * storage and phone-state permissions must be granted before the activity's sendWxLogin is called.
 */
package com.cn.talrovo.chinafree.ui.login

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast

class LoginButtonClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showPermissionAndOverlay { ok ->
            if (!ok) return@showPermissionAndOverlay
            // 取消所有通知
            try {
                (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            } catch (e: Exception) {
                // A failure to cancel notifications is only logged, and login continues.
                e.printStackTrace()
            }

            if (FunConfigConstant.SFJDLJCJ) {
                val envType = EasySharedPreferences.getSPValue("environment_config_data_select", "")
                // A missing or empty saved environment shows a toast and blocks login.
                if (envType == null || envType.isEmpty()) {
                    EasyToast.DEFAULT.show("请选择登录环境")
                    return@showPermissionAndOverlay
                }
            }
            // The callback receives a single flag for the whole permission group, and a denial
            // only shows a toast.
            EasyPermissions.create(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).callback { isGranted ->
                if (!isGranted) {
                    EasyToast.DEFAULT.show("请打开文件存储权限")
                } else {
                    activity.sendWxLogin()
                }
            }.request(activity)
        }
    }
}
