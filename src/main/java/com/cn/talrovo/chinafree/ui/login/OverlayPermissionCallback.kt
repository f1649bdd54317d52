/*
 * Turns a permission result into a readiness signal sent through the activity's mCallBack. A
 * denial shows a toast and reports false. If permission is granted but the app cannot draw
 * overlays on Android M or later, a confirm dialog appears that touching outside will not dismiss.
 * It offers to open this package's overlay settings or to finish the activity. In every other case
 * it reports true.
 */
package com.cn.talrovo.chinafree.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup

class OverlayPermissionCallback(private val activity: LoginActivity) : ((Boolean) -> Unit) {
    override fun invoke(isGrant: Boolean) {
        if (!isGrant) {
            EasyToast.DEFAULT.show("您拒绝了一些必要的权限")
            activity.mCallBack.invoke(false)
            return
        }

        // Before M the overlay permission needs no runtime check, so the dialog appears only from
        // M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asConfirm("请开启悬浮窗权限", "请允许本应用显示在其他应用的上层，并允许后台运行时弹窗，否则将不能使用本应用", "退出", "立刻开启",
                    {
                        // The result comes back to the activity under
                        // REQUESTCODE_OVERLAY_PERMISSION, and mCallBack is not invoked here.
                        activity.startActivityForResult(
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.packageName)), activity.REQUESTCODE_OVERLAY_PERMISSION)
                    },
                    {
                        activity.finish()
                    },
                    false)
                .show()
        } else {
            activity.mCallBack.invoke(true)
        }
    }
}
