/*
 * Handles the level-approval item of the overflow popup. It closes the popup, then opens the
 * approval list for the first incident record, or shows a parse-error toast when the record holder
 * or its value is null.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.haoge.easyandroid.easy.EasyToast

internal class ApproveClickListener(
    private val activity: NewCaseDetailsActivity,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
        if (!activity.viewModel.mCjXxData.let { it != null && it.value != null }) {
            EasyToast.DEFAULT.show("警情数据解析错误")
        } else {
            val data = activity.viewModel.mCjXxData.value!![0]
            activity.startActivity(
                Intent(activity, ExamineApproveListActivity::class.java)
                    .putExtra("PoliceId", data.id)
            )
        }
    }
}
