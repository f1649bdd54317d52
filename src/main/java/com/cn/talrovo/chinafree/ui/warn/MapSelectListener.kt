/*
 * Handles a choice from the navigation menu for a case item. The item's stored coordinates are
 * first converted to a GCJ-02 point. Position 0 opens the in-app MapActivity and, 300 ms later,
 * posts a Tip with the address and point through RxBus. Positions 1 to 3 hand the location to the
 * Amap, Baidu or Tencent map apps through their URI schemes and show a toast if the launch fails.
 * Any other position does nothing.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.net.Uri
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 地图导航选择监听
 */
class MapSelectListener(private val activity: NewCaseDetailsV2Activity, private val item: CJXXData) : OnSelectListener  {
    override fun onSelect(position: Int, text: String?) {
        val intent = Intent(activity, MapActivity::class.java)
        val desLatLng: LatLonPoint? = Converter.toGCJ02Point(item.gis_y?.toDouble() ?: 0.0, item.gis_x?.toDouble() ?: 0.0)
        // When the conversion yields no point, every option is skipped, including the Baidu one
        // that does not use the converted point.
        if (desLatLng == null) {
            return
        }
        when (position) {
            0 -> {
                intent.putExtra("isHaveUpdate", true)
                intent.putExtra("latitude", desLatLng.latitude)
                intent.putExtra("longitude", desLatLng.longitude)
                intent.putExtra("sfdz", item.sfdz)
                intent.putExtra("ajlx", item.ajlx)
                intent.putExtra("cf_zqxx_id", item.id)
                intent.putExtra("index", 0)
                activity.startActivity(intent)

                // The Tip is built and posted on the main thread 300 ms after startActivity, not
                // in the same call.
                Observable.timer(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val tip = Tip()
                            tip.name = item.sfdz
                            tip.setPostion(desLatLng)
                            RxBus.post(tip)
                        }
            }
            1 -> {
                try {
                    val amapIntent = Intent()
                    amapIntent.action = "android.intent.action.VIEW"
                    amapIntent.addCategory("android.intent.category.DEFAULT")
                    // Amap and Tencent get the converted GCJ-02 latitude and longitude. Baidu is
                    // instead given the raw gis_y,gis_x with coord_type=wgs84.
                    amapIntent.data = Uri.parse("androidamap://viewReGeo?lat=${desLatLng.latitude}&lon=${desLatLng.longitude}&dev=0&t=0&sourceApplication=andr.galsafen.ChinaFree")
                    activity.startActivity(amapIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    EasyToast.DEFAULT.show("高德地图打开失败，请确保您已安装高德地图")
                }
            }
            2 -> {
                try {
                    val baiduIntent = Intent()
                    baiduIntent.data = Uri.parse("baidumap://map/geocoder?location=${item.gis_y},${item.gis_x}&coord_type=wgs84&src=andr.galsafen.ChinaFree")
                    activity.startActivity(baiduIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    EasyToast.DEFAULT.show("百度地图打开失败，请确保您已安装百度地图")
                }
            }
            3 -> {
                try {
                    val tencentIntent = Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/geocoder?coord=${desLatLng.latitude},${desLatLng.longitude}&referer=andr.galsafen.ChinaFree"))
                    activity.startActivity(tencentIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    EasyToast.DEFAULT.show("腾讯地图打开失败，请确保您已安装腾讯地图")
                }
            }
        }
    }
}
