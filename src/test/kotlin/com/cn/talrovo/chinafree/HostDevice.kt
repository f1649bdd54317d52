package com.cn.talrovo.chinafree

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.Signature
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers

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

    /**
     * The app as installed on a device, signed: its package carries a signing certificate (a stand-in's bytes;
     * Robolectric's has none), whose digest the AMap location SDK's service checks on each message of its client.
     */
    fun signApp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("host certificate of ${app.packageName}".toByteArray()))
    }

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

    /**
     * Runs the services the app started or stopped since the last call, as the system does (Robolectric only
     * records them): a started service of the app is created once and gets onStartCommand with each start's
     * intent; stopService or stopSelf destroys it unless it is still bound. Started and bound services are one
     * instance per component, kept in the host's bound-service records; ActivityManager lists the running ones.
     */
    fun runStartedServices() {
        val app = RuntimeEnvironment.getApplication()
        val shadow = shadowOf(app)
        val records = boundRecords()
        while (true) {
            val intent = shadow.nextStoppedService ?: break
            serviceName(intent)?.let { stop(records, it) }
        }
        records.filter { (name, record) -> name in started && service(record)?.let { shadowOf(it).isStoppedBySelf } == true }
            .keys.toList().forEach { stop(records, it) }
        generateSequence { shadow.nextStartedService }.toCollection(pending)
        val starts = pending.iterator()
        for (intent in starts) {
            val name = serviceName(intent)
            if (name == null) { println("[host] not a service of the app, not started: $intent"); starts.remove(); continue }
            val record = records.getOrPut(name) {
                ReflectionHelpers.callConstructor(recordClass, ReflectionHelpers.ClassParameter(ComponentName::class.java, name))
                    .also { ReflectionHelpers.callInstanceMethod<Any>(it, "create") }
            }
            // a service being bound is created by a posted task: its start waits for that
            val service = service(record) ?: continue
            starts.remove()
            if (started.add(name)) println("[host] service started: ${name.className}")
            service.onStartCommand(intent, 0, ++startId)
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(records.keys.map { name ->
            ActivityManager.RunningServiceInfo().also { it.service = name; it.started = name in started }
        })
    }

    /** Stops the started services still running, as when the app's process ends. */
    fun stopStartedServices() = boundRecords().let { records -> started.toList().forEach { stop(records, it) } }

    private val started = HashSet<ComponentName>()
    private val pending = ArrayList<android.content.Intent>()
    private var startId = 0
    private val recordClass = Class.forName("org.robolectric.shadows.RealBoundServices\$ServiceRecord")

    /** Robolectric's records of the running services (component -> record), shared with its bindService. */
    private fun boundRecords(): MutableMap<ComponentName, Any> {
        val bound = ReflectionHelpers.getField<Any>(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices")
        return ReflectionHelpers.getField(bound, "records")
    }

    private fun service(record: Any): Service? = ReflectionHelpers.getField(record, "service")

    private fun serviceName(intent: android.content.Intent): ComponentName? {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return null
        return if (info.packageName == app.packageName) ComponentName(info.packageName, info.name) else null
    }

    private fun stop(records: MutableMap<ComponentName, Any>, name: ComponentName) {
        if (!started.remove(name)) return
        val record = records[name] ?: return
        if (ReflectionHelpers.getField<Set<*>>(record, "connections").isEmpty()) {
            records.remove(name)
            ReflectionHelpers.callInstanceMethod<Any>(record, "unbindAndDestroy")
        }
        println("[host] service stopped: ${name.className}")
    }
}
