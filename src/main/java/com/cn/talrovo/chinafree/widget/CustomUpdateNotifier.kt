/*
 * Builds the update prompt dialog for the update plugin's check step from the base class's update
 * info. Each button reports a code through the callback from setCallBack ("1" update, "2" ignore,
 * "3" cancel), then hands the choice to the base class through the matching send call and
 * dismisses. A forced update shows only the update button and cannot be cancelled with back. Once
 * shown, the dialog is widened and centered.
 */
package com.cn.talrovo.chinafree.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity

import org.lzh.framework.updatepluginlib.base.CheckNotifier
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle

class CustomUpdateNotifier:CheckNotifier() {

    private var mCallback: (String) -> Unit = {

    }

    override fun create(context: Activity?):Dialog{
        val builder = AlertDialog.Builder(context)
            .setTitle("有新版本需要更新")
            .setMessage("版本号: " + update!!.versionName + "\n\n"
                    + update!!.updateContent)
            .setPositiveButton("立即更新"
            ) { dialog, which ->
                mCallback("1")//更新弹框回调
                sendDownloadRequest()
                SafeDialogHandle.safeDismissDialog(dialog as Dialog)

            }
        // Ignoring is offered only when the update allows it and is not forced.
        if (update!!.isIgnore && !update!!.isForced) {
            builder.setNeutralButton("忽略此版本"
            ) { dialog, which ->
                mCallback("2")//忽略弹框回调
                sendUserIgnore()
                SafeDialogHandle.safeDismissDialog(dialog as Dialog)
            }
        }
        if (!update!!.isForced) {
            builder.setNegativeButton("取消"
            ) { dialog, which ->
                mCallback("3")//取消弹框回调
                sendUserCancel()
                SafeDialogHandle.safeDismissDialog(dialog as Dialog)
            }
        }

        // Cancelling with the back key follows the forced flag, while touches outside never
        // dismiss the dialog.
        builder.setCancelable(!update!!.isForced)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)


            dialog.setOnShowListener {
                try {
                    val dialogWindow = dialog.window
                    val windowManager = context?.windowManager
                    val display = windowManager?.defaultDisplay
                    val layoutParams = dialogWindow?.attributes
                    if (display != null && layoutParams != null) {
                        // The width is 95% of the display width; for example, 1080 px gives 1026.
                        layoutParams.width = (display.width * 0.95).toInt()
                    }
                    layoutParams?.gravity = Gravity.CENTER
                    dialogWindow?.attributes = layoutParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        return dialog
    }

    fun setCallBack(callback: (String) -> Unit = {}) {
        this.mCallback = callback
    }

}
