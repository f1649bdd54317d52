/*
 * Handles a pick from the navigation choice list for one event. It converts the event's
 * gis_y/gis_x to a GCJ-02 point, then either opens the in-app MapActivity or hands the location to
 * Amap, Baidu or Tencent Maps through their URI schemes. Each external choice shows a toast when
 * that app is absent.
 */
package com.cn.talrovo.chinafree.ui.majorevents.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.HdListData
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

internal class MajoEventsDetailsActivityMapSelectListener(
    private val activity: MajoEventsDetailsActivity,
    val item: HdListData
) :
    OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        val intent = Intent(
            activity,
            MapActivity::class.java
        )
        // gis_y is passed as latitude and gis_x as longitude, and a missing value becomes 0.0. A
        // null result skips every branch, so nothing opens.
        val desLatLng = Converter.toGCJ02Point(item.gis_y?.toDouble() ?: 0.0, item.gis_x?.toDouble() ?: 0.0)
        if (desLatLng != null) {
            // Positions follow the popup's list order: 0 is the in-app map, 1 is Amap, 2 is Baidu,
            // 3 is Tencent. Any other position does nothing.
            when (position) {
                0 -> {
                    // The in-app map gets the converted coordinates, the address as sfdz, the
                    // event id as cf_zqxx_id, index 0 and isHaveUpdate false.
                    intent.putExtra(
                        "isHaveUpdate",
                        false
                    )
                    intent.putExtra(
                        "latitude",
                        desLatLng.latitude
                    )
                    intent.putExtra(
                        "longitude",
                        desLatLng.longitude
                    )
                    intent.putExtra(
                        "sfdz",
                        item.dz
                    )
                    intent.putExtra(
                        "cf_zqxx_id",
                        item.id
                    )
                    intent.putExtra(
                        "index",
                        0
                    )
                    activity.startActivity(intent)
                    // After the activity starts, a one-shot 300 ms timer posts the location as a
                    // Tip on the main thread instead of sending it at once.
                    Observable.timer(
                        300, TimeUnit.MILLISECONDS
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            MajoEventsDetailsActivityMapSelectConsumer(
                                this,
                                desLatLng
                            )
                        )
                }
                1 -> {
                    // Amap is checked by package name before launching. Its URI carries the
                    // converted GCJ-02 coordinates.
                    if (activity.isInstallByRead("com.autonavi.minimap")) {
                        val intentGd = Intent()
                        intentGd.action = "android.intent.action.VIEW"
                        intentGd.addCategory("android.intent.category.DEFAULT")
                        intentGd.data =
                            Uri.parse("androidamap://viewReGeo?lat=${desLatLng.latitude}&lon=${desLatLng.longitude}&dev=0&t=0&sourceApplication=andr.galsafen.ChinaFree")
                        activity.startActivity(intentGd)
                    } else {
                        EasyToast.DEFAULT.show("您未安装高德地图")
                    }
                }
                2 -> {
                    if (activity.isInstallByRead("com.baidu.BaiduMap")) {
                        val intentBd = Intent()
                        // Baidu receives the raw gis_y,gis_x values rather than the converted
                        // point, labelled coord_type=wgs84. This Intent sets no action.
                        intentBd.data =
                            Uri.parse("baidumap://map/geocoder?location=${item.gis_y},${item.gis_x}&coord_type=wgs84&src=andr.galsafen.ChinaFree")
                        activity.startActivity(intentBd)
                    } else {
                        EasyToast.DEFAULT.show("您未安装百度地图")
                    }
                }
                3 -> {
                    val intentTx =
                        Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/geocoder?coord=${desLatLng.latitude},${desLatLng.longitude}&referer=andr.galsafen.ChinaFree"))
                    // Tencent has no install check. A missing handler surfaces as
                    // ActivityNotFoundException and becomes the toast.
                    try {
                        activity.startActivity(intentTx)
                    } catch (e: ActivityNotFoundException) {
                        EasyToast.DEFAULT.show("您未安装腾讯地图")
                    }
                }
            }
        }
    }

}
