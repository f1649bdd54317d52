package com.cn.talrovo.chinafree.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import org.lzh.framework.updatepluginlib.base.InstallNotifier
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle

/**
 * Asks to install a downloaded update. A forced update offers no way out; another one can be put
 * off ("稍后").
 */
class CustomInstallNotifier : InstallNotifier() {

    override fun create(activity: Activity?): Dialog {
        val forced = update?.isForced == true
        val builder = AlertDialog.Builder(activity)
            .setTitle("安装包已下载完成")
            .setMessage("版本号: " + (update?.versionName ?: "") + "\n\n是否立即安装？")
            .setPositiveButton("立即安装") { dialog, _ ->
                sendToInstall()
                if (!forced) SafeDialogHandle.safeDismissDialog(dialog as Dialog)
            }
        if (!forced) {
            builder.setNegativeButton("稍后") { dialog, _ ->
                sendUserCancel()
                SafeDialogHandle.safeDismissDialog(dialog as Dialog)
            }
        }
        builder.setCancelable(!forced)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(!forced)
        return dialog
    }
}
