/*
 * Handles taps on child views of the vehicle list, asking for confirmation before a car is removed
 * and the shown count is refreshed.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.AlertDialogUtil

/**
 * 车辆列表子控件点击：点击删除按钮时确认后移除该车辆。
 */
internal class ReportActivityCarChildClickListener(private val activity: ReportActivity) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the activity's car adapter on any child tap, before the view id is
        // checked.
        val data = activity.mAdapterCar.getItem(position)
        if (view.id == R.id.iv_delete) {
            AlertDialogUtil.alertTips(
                activity,
                "温馨提示",
                "确定要移除车辆${data.optString("cphm")}？",
                ReportActivityNoOpCallback,
                {
                    activity.mAdapterCar.removeAt(position)
                    // Runs after removeAt, so the count shown reflects the shortened list.
                    activity.setCarCountShow()
                }
            )
        }
    }
}
