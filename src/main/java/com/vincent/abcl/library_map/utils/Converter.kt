package com.vincent.abcl.library_map.utils

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标转换: WGS-84 (GPS, as the server stores points) <-> GCJ-02 (AMap) and GCJ-02 -> BD-09
 * (Baidu). Points outside China are left unchanged by the GCJ-02 offset.
 */
object Converter {

    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = Math.PI * 3000.0 / 180.0

    /** WGS-84 -> GCJ-02. */
    fun toGCJ02Point(latitude: Double, longitude: Double): LatLonPoint {
        val d = offset(latitude, longitude)
        return LatLonPoint(latitude + d[0], longitude + d[1])
    }

    /** A GPS (WGS-84) point -> GCJ-02. */
    fun convertToGCJ02(point: LatLonPoint): LatLonPoint = toGCJ02Point(point.latitude, point.longitude)

    /** WGS-84 -> GCJ-02 as a map LatLng. */
    fun toGCJ02Point_latlon(latitude: Double, longitude: Double): LatLng {
        val p = toGCJ02Point(latitude, longitude)
        return LatLng(p.latitude, p.longitude)
    }

    /** GCJ-02 -> WGS-84 (the offset at the point, taken back). */
    fun toWGS84Point(latitude: Double, longitude: Double): LatLonPoint {
        val d = offset(latitude, longitude)
        return LatLonPoint(latitude - d[0], longitude - d[1])
    }

    fun toWGS84PointLatlon(latitude: Double, longitude: Double): LatLng {
        val p = toWGS84Point(latitude, longitude)
        return LatLng(p.latitude, p.longitude)
    }

    /** WGS-84 -> BD-09 (through GCJ-02). */
    fun toBLD09Point(latitude: Double, longitude: Double): LatLonPoint {
        val gcj = toGCJ02Point(latitude, longitude)
        val x = gcj.longitude
        val y = gcj.latitude
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * X_PI)
        return LatLonPoint(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    private fun outOfChina(lat: Double, lng: Double) = lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

    /** [dLat, dLng] of GCJ-02 against WGS-84 at the point. */
    private fun offset(lat: Double, lng: Double): DoubleArray {
        if (outOfChina(lat, lng)) return doubleArrayOf(0.0, 0.0)
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * Math.PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * Math.PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * Math.PI)
        return doubleArrayOf(dLat, dLng)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }
}
