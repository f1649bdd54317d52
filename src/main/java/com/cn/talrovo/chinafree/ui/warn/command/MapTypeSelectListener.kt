/*
 * Turns the position picked in MapLayerClickListener's list into an AMap map type and applies it
 * to that fragment's map; positions outside 0 to 3 fall back to normal.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import com.amap.api.maps.AMap
import com.lxj.xpopup.interfaces.OnSelectListener

internal class MapTypeSelectListener(private val listener: MapLayerClickListener) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val mapType = when (position) {
            0 -> AMap.MAP_TYPE_SATELLITE
            1 -> AMap.MAP_TYPE_NORMAL
            2 -> AMap.MAP_TYPE_NIGHT
            3 -> AMap.MAP_TYPE_NAVI
            else -> AMap.MAP_TYPE_NORMAL
        }
        // Nothing changes while the fragment's aMap is still null.
        listener.fragment.aMap?.setMapType(mapType)
    }
}
