package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.ui.plotting.PlottingActivity
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_map.utils.Converter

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
        // 坐标缺失时使用 (0, 0)
        val p = if (data[0].gis_x.isNullOrEmpty() || data[0].gis_y.isNullOrEmpty()) LatLonPoint(0.0, 0.0)
            else Converter.toGCJ02Point(data[0].gis_y.toDouble(), data[0].gis_x.toDouble())
        activity.startActivity(
            Intent(activity, PlottingActivity::class.java)
                .putExtra("id", data[0].id)
                .putExtra("ajlx", data[0].ajlx)
                .putExtra("cjxx", data[0])
                .putExtra("local", p)
        )
    }
}
