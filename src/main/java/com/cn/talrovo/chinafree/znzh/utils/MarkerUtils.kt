/*
 * Places markers and a circle on an AMap map. One method loads a marker icon from a URL
 * asynchronously through Glide and adds the marker later on the UI thread. The other marker
 * methods add their marker at once from an app icon resource. The marker methods that store an
 * object store it on the marker and then request a redraw, except endAddress, which instead raises
 * its marker above the others.
 */
package com.cn.talrovo.chinafree.znzh.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.vincent.abcl.library_core.entity.WaterInfoBean
import com.vincent.abcl.library_core.entity.ZbzyBean
import com.vincent.abcl.library_core.entity.ZbzyLayerData
import com.vincent.abcl.library_map.data.endAddressIcon1
import com.vincent.abcl.library_map.data.endAddressIcon2
import com.vincent.abcl.library_map.data.endAddressIcon3
import com.vincent.abcl.library_map.data.iconByAjlxBig
import com.vincent.abcl.library_map.data.mapLayerIcon

object MarkerUtils {

    /**
     * 异步加载图标，加载完成后添加 Marker 并放入 list，本方法始终返回 null
     */
    fun addAroundMarker(mActivity: Activity, aMap: AMap, gis_x: Double, gis_y: Double, icon: Int, bean: Any,
                        list: MutableList<Marker>): Marker? {
        // LatLng takes latitude first, so gis_y is used as latitude and gis_x as longitude; every
        // method here follows this order.
        val llp = LatLng(gis_y, gis_x)
        // The cast throws ClassCastException before any loading starts unless bean is a ZbzyBean
        // whose sourceData is a ZbzyLayerData.
        val b: ZbzyLayerData = (bean as ZbzyBean).sourceData as ZbzyLayerData

        Glide.with(mActivity)
                .asBitmap()
                .load(FileUtils.formartZbzyIconsUrl(b.micon))
                .listener(object : RequestListener<Bitmap> {
                    // Glide may call this off the main thread, so only the descriptor is built
                    // here and the map change is posted to the UI thread.
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        val descriptor = BitmapDescriptorFactory.fromBitmap(resource)
                        mActivity.runOnUiThread {
                            val marker: Marker = aMap.addMarker(MarkerOptions().position(llp).title("address")
                                    .icon(descriptor)
                                    .period(1).draggable(false))
                            // The bean is stored on the marker so it can be read back from the
                            // Marker later.
                            marker.`object` = bean
                            list.add(marker)
                            aMap.runOnDrawFrame()
                        }
                        // Returning false lets Glide continue delivering the bitmap to its target
                        // as usual.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        // On failure no marker is added and list is left unchanged.
                        return false
                    }
                }).submit(60, 60)
        return null;
    }

    /**
     * 根据 icon，添加 Marker，不需要icon预先处理成小 bitmap
     */
    fun addAroundMarkerFromResource(mActivity: Activity, aMap: AMap, gis_x: Double, gis_y: Double, icon: Int, bean: Any): Marker {
        val llp = LatLng(gis_y, gis_x)
        val marker: Marker = aMap.addMarker(MarkerOptions().position(llp).title("address")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mActivity!!.getResources(), icon)))
                .period(1).draggable(false))
        marker!!.`object` = bean
        aMap.runOnDrawFrame()
        return marker
    }

    /**
     * 添加灾害地点 Marker
     */
    fun addDisasterMarker(mActivity: Activity, aMap: AMap, gis_x: Double, gis_y: Double, ajlx: String): Marker {
        val llp = LatLng(gis_y, gis_x)
        // For example, "30000" selects iconByAjlxBig[2]; any string not listed falls through to
        // iconByAjlxBig[5].
        val index = when (ajlx) {
            "10000" -> iconByAjlxBig[0]
            "20000" -> iconByAjlxBig[1]
            "30000" -> iconByAjlxBig[2]
            "40000" -> iconByAjlxBig[3]
            "50000" -> iconByAjlxBig[4]
            else -> iconByAjlxBig[5]
        }
        val marker: Marker = aMap.addMarker(MarkerOptions().position(llp).title("address")
                .icon(BitmapDescriptorFactory.fromResource(index))
                .period(1).draggable(false))
        // This marker carries the ajlx code string itself rather than a bean.
        marker!!.`object` = ajlx
        aMap.runOnDrawFrame()
        return marker
    }

    /**
     * 添加水利设施 Marker
     */
    fun addWaterInfoMarker(mActivity: Activity, aMap: AMap, gis_x: Double, gis_y: Double, type: Int, bean: WaterInfoBean): Marker {
        val llp = LatLng(gis_y, gis_x)
        // type is used directly as an index into mapLayerIcon, so it must lie within that array's
        // range.
        val marker: Marker = aMap.addMarker(MarkerOptions().position(llp).title("address")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mActivity!!.getResources(), mapLayerIcon[type])))
                .period(1).draggable(false))
        marker!!.`object` = bean
        aMap.runOnDrawFrame()
        return marker
    }


    //画圆
    fun AddCircle(aMap: AMap, latLng: LatLng?, radius: String?): Circle {
        // radius is parsed from text: null throws a NullPointerException and non-numeric text
        // throws a NumberFormatException. The fill uses alpha 76 of 255, so it is translucent,
        // while the outline is fully opaque.
        return aMap.addCircle(
                CircleOptions().center(latLng)
                        .radius(radius!!.toDouble()).fillColor(Color.argb(76, 255, 83, 83))
                        .strokeColor(Color.argb(255, 255, 83, 83)).strokeWidth(5f))
    }

    //终点
    fun endAddress(mActivity: Activity?, aMap: AMap, latLng: LatLng?, flag: String): Marker? {
        // flag 的首位数字决定图标类型
        val type = flag.substring(0, 1).toInt()
        // The first character of flag picks one index shared by all three icon arrays; for
        // example, flag "2…" uses index 2 in each. An empty or non-digit first character throws.
        val iconList = arrayListOf(
                BitmapDescriptorFactory.fromResource(endAddressIcon1[type]),
                BitmapDescriptorFactory.fromResource(endAddressIcon2[type]),
                BitmapDescriptorFactory.fromResource(endAddressIcon3[type]))

        // Passing three descriptors to icons() gives a marker that cycles through them, with
        // period(1) setting the frame rate.
        val marker = aMap.addMarker(MarkerOptions().position(latLng).title("address")
                .icons(iconList).period(1).draggable(false))

        marker.`object` = "end"
        // This raises the end marker above the other markers.
        marker.setToTop()
        return marker
    }
}
