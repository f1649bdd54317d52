/*
 * Computes measurements for LatLng points: polygon area in square meters by projecting each point
 * onto a flat plane scaled at the polygon's mean latitude and applying the shoelace formula, and
 * great-circle distance with the haversine formula on a sphere of radius EARTH_RADIUS. The LatLng
 * overload of calculateDistance also asks AMapUtils for its line distance and logs both values,
 * but returns the haversine result.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.util.Log

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 独立多边形面积计算工具
 */
object PolygonAreaCalculatorUtils {

    // 地球半径（米）
    private const val EARTH_RADIUS = 6378137.0

    /**
     * 计算经纬度点围成多边形的面积（平方米）
     * @param points 经纬度点列表（至少3个点）
     * @return 面积（平方米），如果点数不足返回0
     */
    fun calculateArea(points: List<LatLng>): Double {
        if (points.size < 3) return 0.0

        // 1. 坐标转换（经纬度 → 平面坐标）
        val avgLat = points.map { it.latitude }.average()
        // One cosine at the average latitude scales every longitude; at 60 degrees cos is 0.5, so
        // a degree of longitude counts half the meters of a degree of latitude.
        val metersPerLng = (EARTH_RADIUS * Math.PI / 180) * cos(Math.toRadians(avgLat))
        // Meters per degree of latitude, about 111319.5 for this radius.
        val metersPerLat = (EARTH_RADIUS * Math.PI / 180)

        // 2. 计算多边形面积（鞋带公式变种）
        var area = 0.0
        val n = points.size
        for (i in 0 until n) {
            val (x1, y1) = convertPoint(points[i], metersPerLng, metersPerLat)
            // (i + 1) % n wraps the last vertex back to the first, closing the polygon without the
            // caller repeating the first point.
            val (x2, y2) = convertPoint(points[(i + 1) % n], metersPerLng, metersPerLat)
            area += (x1 * y2) - (x2 * y1)
        }

        // abs makes the area independent of vertex order, so clockwise and counter-clockwise input
        // give the same result.
        return abs(area) / 2.0
    }

    // 坐标转换函数
    private fun convertPoint(
        point: LatLng,
        metersPerLng: Double,
        metersPerLat: Double
    ): Pair<Double, Double> {
        val x = point.longitude * metersPerLng
        val y = point.latitude * metersPerLat
        return x to y
    }

    /**
     * 使用 Haversine 公式计算两个点之间的距离（米）
     */
    fun calculateDistance(
        lat1: Double, lng1: Double,
        lat2: Double, lng2: Double
    ): Double {
        val radLat1 = Math.toRadians(lat1)
        val radLng1 = Math.toRadians(lng1)
        val radLat2 = Math.toRadians(lat2)
        val radLng2 = Math.toRadians(lng2)

        val a = sin((radLat2 - radLat1) / 2).pow(2) +
                cos(radLat1) * cos(radLat2) *
                sin((radLng2 - radLng1) / 2).pow(2)

        // atan2 of sqrt(a) and sqrt(1 - a) gives the central angle in radians, and multiplying by
        // the radius turns it into an arc length in meters.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS * c
    }

    /**
     * 使用 Haversine 公式计算两个点之间的距离（米）
     */
    fun calculateDistance(
        point1: LatLng,
        point2: LatLng
    ): Double {
        val result = calculateDistance(
            point1.latitude, point1.longitude,
            point2.latitude, point2.longitude
        )
        // Used only in the log line below for comparison; the returned value is the haversine
        // result.
        val result2 = AMapUtils.calculateLineDistance(point1, point2)
        Log.i("testdistance", "point1:${point1.longitude},${point1.latitude} -point2:${point2.longitude},${point2.latitude} -result:${result} -result2:${result2}")
        return result
    }
}
