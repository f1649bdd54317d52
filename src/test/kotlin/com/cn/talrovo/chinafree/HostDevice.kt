package com.cn.talrovo.chinafree

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host device's part that the launcher and tests share. */
object HostDevice {
    /**
     * As a rule (`@get:Rule val services = HostDevice.services()`): while the test runs, each bindService of a
     * service the manifest declares gets the binder of that service, built and created by Robolectric
     * (`robolectric.bindRealServices`), as on a device; a binder a test maps with ShadowApplication comes first.
     */
    fun services(): TestRule = object : ExternalResource() {
        override fun before() { System.setProperty(BIND_REAL_SERVICES, "true") }
        override fun after() { System.clearProperty(BIND_REAL_SERVICES) }
    }

    private const val BIND_REAL_SERVICES = "robolectric.bindRealServices"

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
