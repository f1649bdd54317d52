/*
 * On the menu tap, closes the popup and opens ExamineApproveListActivity with the first record's
 * id as the PoliceId extra. A toast is shown instead when the view model data is null or empty.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import android.widget.PopupWindow

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData

class LevelApprovalClickListener internal constructor(private val menu: DisasterMoreMenuClickListener,
                                                      private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        // Dismissal comes first, so the menu closes even when the data check fails.
        popupWindow.dismiss()
        var data : CJXXData?
        if (menu.activity.viewModel.mCjXxData != null && menu.activity.viewModel.mCjXxData.value != null && menu.activity.viewModel.mCjXxData.value!!.isNotEmpty()) {
           data= menu.activity.viewModel.mCjXxData.value!![0]
        } else {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        menu.activity.startActivity(Intent(menu.activity, ExamineApproveListActivity::class.java).putExtra("PoliceId", data!!.id))
    }

}
