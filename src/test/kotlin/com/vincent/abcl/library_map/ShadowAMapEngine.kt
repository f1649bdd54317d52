package com.vincent.abcl.library_map

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage
import com.autonavi.amap.mapcore.VirtualEarthProjection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.cos
import kotlin.math.pow

/**
 * The host's stand-in for the served 3D map's engine (its native GL part does not run on the JVM):
 * the map delegate keeps the camera, applies each camera move (the app's and the SDK's own) and a
 * finger's drag, and reports them to the camera listeners as the engine does when a move ends; a finger held
 * still for the long-press time is a long press, reported with the point under it to the long-click listener.
 */
@Implements(className = "com.amap.api.mapcore.util.b", isInAndroidSdk = false)
class ShadowAMapEngine {
    private var camera = CameraPosition(LatLng(39.90923, 116.397428), 10f, 0f, 0f)
    private val listeners = CopyOnWriteArrayList<AMap.OnCameraChangeListener>()
    private var lastX = 0f
    private var lastY = 0f
    private var longClick: AMap.OnMapLongClickListener? = null
    private val main = Handler(Looper.getMainLooper())
    private var longPress: Runnable? = null

    @RealObject
    private lateinit var real: com.amap.api.mapcore.util.b

    @Implementation
    fun getCameraPosition(): CameraPosition = camera

    @Implementation
    fun moveCamera(update: AbstractCameraUpdateMessage) = move(update, null)

    @Implementation
    fun animateCamera(update: AbstractCameraUpdateMessage) = move(update, null)

    @Implementation
    fun animateCameraWithDurationAndCallback(update: AbstractCameraUpdateMessage, duration: Long, callback: AMap.CancelableCallback?) =
        move(update, callback)

    @Implementation
    fun setOnCameraChangeListener(listener: AMap.OnCameraChangeListener?) {
        listeners.clear()
        listener?.let { listeners.add(it) }
    }

    @Implementation
    fun addOnCameraChangeListener(listener: AMap.OnCameraChangeListener?) {
        listener?.let { listeners.addIfAbsent(it) }
    }

    @Implementation
    fun removeOnCameraChangeListener(listener: AMap.OnCameraChangeListener?) {
        listeners.remove(listener)
    }

    @Implementation
    fun setOnMapLongClickListener(listener: AMap.OnMapLongClickListener?) {
        longClick = listener
    }

    /** A finger drags the map under it; the move is reported when the finger lifts. Held still, it long-presses. */
    @Implementation
    fun onTouchEvent(event: MotionEvent): Boolean {
        longPress?.let { main.removeCallbacks(it) }
        longPress = null
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            longPress = Runnable { longClick?.onMapLongClick(at(x, y)) }.also {
                main.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong())
            }
        }
        if (event.actionMasked != MotionEvent.ACTION_DOWN) {
            // degrees per pixel of 256-pixel tiles at the zoom
            val degrees = 360.0 / (256 * 2.0.pow(camera.zoom.toDouble()))
            val t = camera.target
            camera = CameraPosition(
                LatLng(t.latitude + (event.y - lastY) * degrees * cos(Math.toRadians(t.latitude)), t.longitude - (event.x - lastX) * degrees),
                camera.zoom, camera.tilt, camera.bearing
            )
        }
        lastX = event.x
        lastY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> listeners.forEach { it.onCameraChange(camera) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> report(null)
        }
        return true
    }

    /** The point under x, y of the map's view, whose centre is the camera's target. */
    private fun at(x: Float, y: Float): LatLng {
        val view = real.glMapView
        val degrees = 360.0 / (256 * 2.0.pow(camera.zoom.toDouble()))
        val t = camera.target
        return LatLng(t.latitude - (y - view.height / 2f) * degrees * cos(Math.toRadians(t.latitude)),
            t.longitude + (x - view.width / 2f) * degrees)
    }

    private fun move(update: AbstractCameraUpdateMessage?, callback: AMap.CancelableCallback?) {
        if (update == null) return
        val p = update.cameraPosition
        var target = camera.target
        var zoom = camera.zoom
        when (update.nowType) {
            AbstractCameraUpdateMessage.Type.zoomIn -> zoom += 1
            AbstractCameraUpdateMessage.Type.zoomOut -> zoom -= 1
            AbstractCameraUpdateMessage.Type.zoomTo -> zoom = update.zoom
            AbstractCameraUpdateMessage.Type.zoomBy -> zoom += update.amount
            else -> if (p != null) {
                if (p.target != null) target = p.target
                if (!p.zoom.isNaN()) zoom = p.zoom
            } else if (update.geoPoint != null) {
                // changeLatLng: the centre in 20-level world pixels
                val d = VirtualEarthProjection.pixelsToLatLong(update.geoPoint.x, update.geoPoint.y, 20)
                target = LatLng(d.y, d.x)
            } else if (update.bounds != null) {
                target = LatLng(
                    (update.bounds.northeast.latitude + update.bounds.southwest.latitude) / 2,
                    (update.bounds.northeast.longitude + update.bounds.southwest.longitude) / 2
                )
            }
        }
        camera = CameraPosition(target, zoom.coerceIn(3f, 20f), camera.tilt, camera.bearing)
        listeners.forEach { it.onCameraChange(camera) }
        report(callback)
    }

    /** As the engine's render loop does after a move: the move's end, on the main thread. */
    private fun report(callback: AMap.CancelableCallback?) {
        val at = camera
        Handler(Looper.getMainLooper()).post {
            listeners.forEach { it.onCameraChangeFinish(at) }
            callback?.onFinish()
        }
    }
}
