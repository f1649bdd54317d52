package com.cn.talrovo.chinafree.ui.warn

import com.amap.api.services.core.LatLonPoint

/** A navigation target: where to go, its name, by car or on foot, and which map's coordinates. */
data class NavParam(val isDrive: Boolean, val point: LatLonPoint?, val name: String, val coordType: String)

/** Builds navigation targets for the AMap (GCJ-02) and Baidu (BD-09) apps. */
object NavHelper {
    const val COORD_GCJ02 = "gcj02"
    const val COORD_BD09 = "bd09ll"

    fun gaodeNavParam(isDrive: Boolean, point: LatLonPoint?, name: String) = NavParam(isDrive, point, name, COORD_GCJ02)

    fun baiduNavParam(isDrive: Boolean, point: LatLonPoint?, name: String) = NavParam(isDrive, point, name, COORD_BD09)
}
