/*
 * Gets the device's current position and city from the AMap location client and fetches live or
 * forecast weather for a city, delivering the result through the optional callbacks. The init
 * block picks the path: with a city it queries straight away; with only a context it starts a
 * location client whose listener copies each good fix into the shared companion fields and sends
 * the first non-empty city to weatherQuery. The companion fields are shared by every instance, so
 * the latest fix from any holder overwrites them.
 */
package com.vincent.abcl.library_map.utils

import android.content.Context

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast

/**
 * Without a city and with a context it starts continuous location, until [destroy], and queries
 * weather for the first non-empty city; with a city it queries at once; with neither it does nothing.
 */
class WeatherHolder(private val isCurrent: Boolean, var context: Context?, val liveCallback: ((LocalWeatherLive) -> Unit)? = null,val forecastCallback: ((LocalWeatherForecastResult) -> Unit)? = null, city: String? = null) {


    /**
     * Stays true until the first non-empty city has been queried, then flips to false. It is
     * public, so a caller can set it back to true to query again on the next good fix.
     */
    var isQuery = true
    /**
     * Non-null only on the location path, and only until destroy clears it.
     */
    private var client: AMapLocationClient? = null
    init {
        // A city given together with a context still takes the direct-query branch, so no location
        // is started.
        if (city==null&&context!=null) {
            val client = AMapLocationClient(context)
            this.client = client
            val callBack = object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation) {

                    // An errorCode of 0 means a successful fix; only then are the shared fields
                    // updated.
                    if (location.errorCode == 0) {
                        x = location.latitude
                        y = location.longitude
                        address = location.address
                        cityName = location.city
                        // Runs once per holder: isQuery turns false after the first query. Fixes
                        // with no city keep waiting.
                        if (isQuery&&!location.city.isNullOrEmpty()) {
                            weatherQuery(location.city)
                            isQuery = false
                        }
                        bearing = location.bearing
                        speed = location.speed
                        altitude = location.altitude
                    } else {
                        // A failed fix calls startLocation again on the same client, and the
                        // shared fields keep their last good values.
                        client.startLocation()
                    }
                    // Written on both branches, so a failed fix also overwrites aoiName.
                    aoiName = location.aoiName
                }

            }
            client.setLocationListener(callBack)
            //3 定位 定位参数
            val mLocationOption = AMapLocationClientOption()
            //3设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption.isNeedAddress = true
            // Continuous mode with the 5000 ms interval below gives about one fix every 5 s until
            // destroy.
            mLocationOption.isOnceLocation = false
            mLocationOption.isWifiActiveScan = true
            //5设置是否允许模拟位置
            mLocationOption.isMockEnable = true
            //6设置定位间隔,单位毫秒
            mLocationOption.interval = 5000
            // 7 设置 client 参数
            client.setLocationOption(mLocationOption)
            client.startLocation()
        }else if (city!=null){
            weatherQuery(city)
        }
    }


    /**
     * Stops the location and releases its client; the owner calls it when it is destroyed.
     */
    fun destroy() {
        // A second call does nothing, because client is already null.
        client?.stopLocation()
        client?.onDestroy()
        client = null
    }

    private fun weatherQuery(city:String){
        // isCurrent picks the query type, so only the matching listener method, and only its
        // callback, is used.
        val query= WeatherSearchQuery(city,if(isCurrent){
            WeatherSearchQuery.WEATHER_TYPE_LIVE
        }else {
            WeatherSearchQuery.WEATHER_TYPE_FORECAST
        })
        val weatherSearch= WeatherSearch(context)
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // liveCallback returns Unit, so this test passes whenever a live result exists
                    // and a callback is set. The toast shows when either one is missing.
                    if (weatherLiveResult?.liveResult!=null&&liveCallback?.invoke(weatherLiveResult.liveResult)!=null){

                    }else {
                        EasyToast.DEFAULT.show("当前暂无实况天气数据")
                    }
                } else {
                    EasyToast.DEFAULT.show("暂未获取到天气信息")
                    EasyLog.DEFAULT.e("天气信息查询失败"+city+"-code:"+rCode)
                    // On a failed search, a placeholder with adCode "-1" still reaches
                    // liveCallback, so callers can tell a failure apart from real data.
                    val failedLive=LocalWeatherLive()
                    failedLive.adCode="-1"
                    liveCallback?.invoke(failedLive)
                }
            }

            override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, code: Int) {
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    if (result!=null&&forecastCallback?.invoke(result)!=null){

                    }else {
                        EasyToast.DEFAULT.show("当前暂无预报天气数据")
                    }
                } else {
                    // A failed forecast search only toasts and logs; forecastCallback is not
                    // called.
                    EasyToast.DEFAULT.show("当前数据异常 $code")
                    EasyLog.DEFAULT.e("当前数据异常 $code")
                }
            }

        })
        weatherSearch.query = query
        // The search runs asynchronously, and the result arrives in the listener above.
        weatherSearch.searchWeatherAsyn()
    }

    companion object {
        @JvmField
        var x: Double = 0.0
        @JvmField
        var y: Double = 0.0
        @JvmField
        var altitude: Double = 0.0
        @JvmField
        var address = ""
        @JvmField
        var bearing: Float = 0f
        @JvmField
        var speed: Float = 0f
        @JvmField
        var cityName = ""
        @JvmField
        var aoiName = ""

    }
}
