package com.cn.talrovo.chinafree.utils

import com.vincent.abcl.library_map.utils.WeatherHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Coordinate conversion for what the app sends to the server (WGS-84) and the location report.
 */
object MessageUtil {

    private const val PI = 3.1415926535897932384626
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /**
     * GCJ-02 (AMap) to WGS-84 (GPS). Returns [latitude, longitude], each rounded to 6 places.
     * Points outside China are returned unchanged, since GCJ-02 does not shift them.
     */
    @JvmStatic
    fun gcj02_To_Gps84(lat: Double, lon: Double): DoubleArray {
        if (outOfChina(lat, lon)) return doubleArrayOf(lat, lon)
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = Math.sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = Math.sqrt(magic)
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * Math.cos(radLat) * PI)
        val latitude = lat * 2 - (lat + dLat)
        val longitude = lon * 2 - (lon + dLon)
        return doubleArrayOf(ConvertUtils.saveDecimals(6, latitude), ConvertUtils.saveDecimals(6, longitude))
    }

    /**
     * The UDP location report of the device [gpsbh]: "gpsbh,yyyyMMddHHmmss,longitude,latitude" in
     * WGS-84 from the last AMap fix (WeatherHolder), UTF-8.
     */
    @JvmStatic
    fun getMessage(gpsbh: String?): ByteArray {
        val wgs84 = gcj02_To_Gps84(WeatherHolder.x, WeatherHolder.y)
        val time = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
        return "${gpsbh ?: ""},$time,${wgs84[1]},${wgs84[0]}".toByteArray(Charsets.UTF_8)
    }

    private fun outOfChina(lat: Double, lon: Double): Boolean {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
