/*
 * Routes taps on child views of the case-details list rows to their actions, looking up the tapped
 * row's CJXXData by position in the activity's adapter. Depending on the view id, it opens a
 * feedback menu, shows confirm or notes popups, converts the stored coordinates and starts a map,
 * nearby-search or location screen, opens the key-unit page, or plays a sound recording. Missing
 * data in any branch shows a toast, or simply returns, before anything is started.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.ui.warn.command.NewCommandActivity
import com.cn.talrovo.chinafree.utils.StringUtils
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.yyjc.R
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.ui.AroundActivity
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit

internal class CaseDetailsInitAdapterListener constructor(private val activity: CaseDetailsActivity): OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The row is read from activity.mAdapter, not from the adapter passed in, so positions
        // must match that adapter's data.
        val item = activity.mAdapter.getItem(position)
        when (v.id) {
            // The three menu entries are handed to FeedbackSelectListener together with this
            // listener and the row, and that listener reacts to the choice.
            R.id.tvFeedback -> {
                //反馈
                val popupView = XPopup.Builder(activity)
                    .asBottomList( null,
                        arrayOf("反馈图片", "反馈视频", "更多"),
                        FeedbackSelectListener(this,item)
                    )
                popupView.show()
            }
            R.id.tv_around -> {
                // Both coordinates are strings and both must be non-null, or the toast is shown.
                // gis_y is passed first and gis_x second to the GCJ-02 conversion.
                item.gis_x?.run {
                    item.gis_y?.let {
                        val gisX = item.gis_x.toDouble()
                        val gisY = item.gis_y.toDouble()
                        val aroundPoint = Converter.toGCJ02Point(gisY,gisX)
                        // If the conversion gives no point, the method returns without a toast.
                        aroundPoint?: return
                        AroundActivity.startAroundActivity(activity,aroundPoint.longitude,aroundPoint.latitude)
                    }?: EasyToast.DEFAULT.show("无有效经纬度数据")
                } ?: kotlin.run { EasyToast.DEFAULT.show("无有效经纬度数据") }
                //周边查询
            }

            R.id.tv_mobile -> {
                //联系电话
                item.lxdh?.let {
                    // A null phone number and an empty one both end in the same toast, and the
                    // confirm dialog is skipped. The actual dialing is left to
                    // MobileConfirmListener.
                    if (it.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("当前暂无有效联系电话")
                        return
                    }
                    XPopup.Builder(activity)
                        .asConfirm("温馨提示", "确认是否拨打联系电话？",
                            MobileConfirmListener(this,item)
                        )
                        .show()
                } ?: kotlin.run {
                    EasyToast.DEFAULT.show("当前暂无有效联系电话")
                    return
                }
            }
            R.id.tv_correction -> {
                //ta纠偏
                item.gis_x?.let {
                    // gis_x is already known to be non-null here, so only gis_y needs checking.
                    if (item.gis_y == null) {
                        EasyToast.DEFAULT.show("该警情无定位")
                        return
                    }
                    // The stored point is treated as GPS and converted by AMap into its own
                    // coordinate system before it is shown on the location screen.
                    val coordinateConverter = CoordinateConverter(activity)
                    coordinateConverter.from(CoordinateConverter.CoordType.GPS)
                    // sourceLatLng待转换坐标点 LatLng类型
                    coordinateConverter.coord(LatLng(item.gis_y?.toDouble()?:0.0, item.gis_x?.toDouble()?:0.0))
                    // 执行转换操作
                    val desLatLng = coordinateConverter.convert()

                    // The current activity.indicatorIndex is forwarded along with the address,
                    // case type and id.
                    LocationCaseActivity.startLocationActivity(
                        activity,
                        LatLng(desLatLng.latitude, desLatLng.longitude),
                        item.sfdz,item.ajlx,item.cf_zqxx_id,activity.indicatorIndex
                    )
                } ?: EasyToast.DEFAULT.show("该警情无定位")
            }
            // With no key-unit name, the user is sent to link one and the result comes back under
            // request code 12852. Otherwise the detail page is opened, and an empty mhdw_id falls
            // back to the id "1175".
            com.cn.talrovo.chinafree.R.id.layout_plan -> {
                if (StringUtils.isEmpty(item.mhdwmc)) {
                    activity.startActivityForResult(Intent(activity, AssociatedZDDWActivity::class.java).putExtra("zqid",item.cf_zqxx_id),12852)
                } else {
                    //重点单位详情
                    WebActivity.start(activity,"重点单位信息","${IMSConfig.webUrl}/ya/yaDetail.html?id=${if(item.mhdw_id.isEmpty()) "1175" else item.mhdw_id}","yuan",item.mhdw_id)
                }
            }
            // If either coordinate is null or empty, the point (0.0, 0.0) is sent instead of a
            // converted one.
            R.id.tv_command -> {
                //布控
                val local = if (item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) LatLonPoint(0.0,0.0) else  Converter.toGCJ02Point(item.gis_y.toDouble(),item.gis_x.toDouble())
                activity.startActivity(Intent(activity, NewCommandActivity::class.java).putExtra("id",item.cf_zqxx_id).putExtra("ajlx",item.ajlx).putExtra("local",local))
            }
            // Handled entirely by the activity's revoke method.
            R.id.tv_revoke -> {
                //答收
                activity.revoke(item)
            }
            com.talrovo.pnas.R.id.tv_nav -> {
                //导航
                item.gis_x?.run {
                    if (item.gis_y == null) {
                        EasyToast.DEFAULT.show("无有效经纬度数据")
                        return
                    }
                    // MapActivity is started with no extras. TimerConsumer then receives the row
                    // 300 ms later on the main thread, so any use of the row on the map goes
                    // through that consumer.
                    activity.startActivity(Intent(activity, MapActivity::class.java))
                    Observable.timer(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()) //执行在主线程
                        .subscribe(TimerConsumer(item))
                } ?: kotlin.run { EasyToast.DEFAULT.show("无有效经纬度数据") }

            }
            R.id.tv_notes -> {
                //注意事项
                item.zysx?.let {
                    // Same rule as the phone branch: a null or empty value shows the toast and no
                    // popup.
                    if (it.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("暂无注意事项信息")
                        return
                    }
                    XPopup.Builder(activity)
                        .asCustom(NotesPopupView(this,item,activity))
                        .show()
                } ?: kotlin.run {
                    EasyToast.DEFAULT.show("暂无注意事项信息")
                    return
                }
            }
            R.id.iv_sound_record ->{
                // The view's tag is expected to hold a List<String> of recording paths. Without a
                // tag, the tap is ignored.
                if (v.tag == null) {
                    return
                } else {
                    val url = "${IMSConfig.resourceCtiUrl}/"
                    (v.tag as List<String>).takeIf { v.tag != null }.let {
                        // Only the first path is shown. For example, "a/b.mp3" gets the name
                        // "b.mp3" and the URL resourceCtiUrl + "/a/b.mp3".
                        if (it!!.isNotEmpty()){
                            XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(RecordPopupWindow(activity,true).apply { initData(mutableListOf(RecordData(File(it.first()).name?:"未命名文件","","",url + it.first())),0) }).show()
                        }
                    }

                }
            }
        }
    }
}
