package com.cn.talrovo.chinafree

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host device's part that the launcher and tests share. (Binding: the surefire argLine sets Robolectric's
 * `robolectric.bindRealServices`, so each bindService of a service the manifest declares gets the binder of that
 * service, built and created by Robolectric, as on a device.)
 */
object HostDevice {
    /** The device's GPS receiver reports a fix at [lat],[lng] through the location service (Robolectric's shadow). */
    fun gpsFix(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = lat
                it.longitude = lng
                it.accuracy = 5f
                it.time = System.currentTimeMillis()
                it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
    }
}
