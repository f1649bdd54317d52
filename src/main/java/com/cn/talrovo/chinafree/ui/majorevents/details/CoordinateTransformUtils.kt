package com.cn.talrovo.chinafree.ui.majorevents.details

import com.amap.api.services.core.LatLonPoint
import com.vincent.abcl.library_map.utils.Converter

/**
 * Coordinate transforms between the GCJ-02 map datum and WGS-84 (GPS).
 */
class CoordinateTransformUtils {
    fun transformFromGCJToWGS(latitude: Double, longitude: Double): LatLonPoint =
        Converter.toWGS84Point(latitude, longitude)
}
