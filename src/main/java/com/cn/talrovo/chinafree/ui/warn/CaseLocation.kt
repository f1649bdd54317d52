package com.cn.talrovo.chinafree.ui.warn

import com.amap.api.services.core.LatLonPoint
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder

/** The incident's place on the AMap (GCJ-02), or null when it has no valid coordinates. */
internal fun getLocalPoint(item: CJXXData): LatLonPoint? {
    val y = item.gis_y?.toDoubleOrNull() ?: return null
    val x = item.gis_x?.toDoubleOrNull() ?: return null
    if (x == 0.0 || y == 0.0) return null
    return Converter.toGCJ02Point(y, x)
}

/** The device's last location fix, or null before the first one. */
internal fun getCurrentPoint(): LatLonPoint? {
    if (WeatherHolder.x == 0.0 && WeatherHolder.y == 0.0) return null
    return LatLonPoint(WeatherHolder.y, WeatherHolder.x)
}

/**
 * Whether the user logged in through an OA (office) account. This build logs in only with its
 * own accounts (password, SMS code, WeChat), so never.
 */
internal fun isOALogin(): Boolean = false
