/*
 * Shows two-button confirm dialogs built on UIAlertView: commonAlert fills in a default title and
 * button labels and forwards to alertTips, which wires each button to close the dialog and then
 * run its own callback.
 */
package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.content.DialogInterface

import com.aries.ui.widget.alert.UIAlertView

object AlertDialogUtil {
    fun alertTips(
        context: Context, title: String, tips: String,
        negativeCallBack: () -> Unit = {},
        positiveCallBack: () -> Unit,
        negativeBtn: String = "取消",
        positiveBtn: String = "确定"
    ) {
        UIAlertView(context).setTitle(title)
            .setMessage(tips)
            .setNegativeButton(negativeBtn, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                negativeCallBack()
            }).setPositiveButton(positiveBtn, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                positiveCallBack()
            }).show()
    }

    /**
     * A plain confirm dialog: "取消" closes it, "确定" closes it and runs onLeftClickOnXPop.
     */
    fun commonAlert(
        context: Context, content: String, title: String = "提示",
        onLeftClickOnXPop: () -> Unit = {}
    ) {
        // Only the positive button runs onLeftClickOnXPop; the negative button keeps alertTips'
        // empty default callback.
        alertTips(context, title, content, positiveCallBack = onLeftClickOnXPop)
    }
}
