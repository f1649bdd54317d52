/*
 * A single shared AMap polyline click listener that ignores every click.
 */
package com.cn.talrovo.chinafree.ui.sjcj.home

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Polyline

object SjcjHomeFragmentPolylineClickListener : AMap.OnPolylineClickListener {
    override fun onPolylineClick(polyline: Polyline?) {
    }

}
