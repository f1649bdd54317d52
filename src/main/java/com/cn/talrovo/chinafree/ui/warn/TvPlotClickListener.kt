package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import com.cn.talrovo.chinafree.ui.plotting.PlottingActivity
import com.haoge.easyandroid.easy.EasyToast

/**
 * 标绘: opens the plotting map for the loaded incident.
 */
class TvPlotClickListener(private val activity: NewCaseDetailsV2Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.viewModel.mCjXxData.value
        if (data.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("暂无警情数据")
            return
        }
        activity.startActivity(
            Intent(activity, PlottingActivity::class.java)
                .putExtra("id", data[0].id)
                .putExtra("ajlx", data[0].ajlx)
                .putExtra("cjxx", data[0])
        )
    }
}
