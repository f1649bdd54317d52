package com.vincent.abcl.library_map

import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.amap.api.mapcore.util.aq
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BasePointOverlay
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage
import com.autonavi.amap.mapcore.DPoint
import com.autonavi.amap.mapcore.IPoint
import com.autonavi.amap.mapcore.VirtualEarthProjection
import com.autonavi.amap.mapcore.interfaces.IMarker
import com.autonavi.base.amap.api.mapcore.BaseOverlayImp
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.log2
import kotlin.math.pow

/**
 * The host's stand-in for the served 3D map's engine (its native GL part does not run on the JVM):
 * the map delegate keeps the camera, applies each camera move (the app's and the SDK's own) and a
 * finger's drag, and reports them to the camera listeners as the engine does when a move ends; it projects
 * between the screen and the map from that camera, hands a finger's tap on a marker to the marker click
 * listener, draws the markers (their icons) where the screenshot draws the map, and a finger held still for
 * the long-press time is a long press, reported with the point under it to the long-click listener.
 * A marker's info window (a tap the listener leaves, or showInfoWindow) stands over the map above the marker.
 */
@Implements(className = "com.amap.api.mapcore.util.b", isInAndroidSdk = false)
class ShadowAMapEngine {
    @RealObject
    private lateinit var real: Any
    private var camera = CameraPosition(LatLng(39.90923, 116.397428), 10f, 0f, 0f)
    private val listeners = CopyOnWriteArrayList<AMap.OnCameraChangeListener>()
    private val markers = CopyOnWriteArrayList<Marker>()
    private var markerListener: AMap.OnMarkerClickListener? = null
    private var lastX = 0f
    private var lastY = 0f
    private var longClick: AMap.OnMapLongClickListener? = null
    private val main = Handler(Looper.getMainLooper())
    private var longPress: Runnable? = null
    private var downX = 0f
    private var downY = 0f
    private var shown: BaseOverlayImp? = null
    private var window: View? = null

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

    @Implementation
    fun addMarker(options: MarkerOptions): Marker? =
        Shadow.directlyOn<Marker?>(real, CLASS, "addMarker", ClassParameter.from(MarkerOptions::class.java, options))
            ?.also { markers.add(it) }

    @Implementation
    fun setOnMarkerClickListener(listener: AMap.OnMarkerClickListener?) {
        markerListener = listener
    }

    /** The map point under a pixel of the map view, from the camera (Web Mercator, 256-pixel tiles). */
    @Implementation
    fun getPixel2LatLng(x: Int, y: Int, out: DPoint) {
        val c = VirtualEarthProjection.latLongToPixelsDouble(camera.target.latitude, camera.target.longitude, 20)
        val scale = 2.0.pow(20.0 - camera.zoom)
        val d = VirtualEarthProjection.pixelsToLatLong(c.x + (x - view().width / 2.0) * scale, c.y + (y - view().height / 2.0) * scale, 20)
        out.x = d.x
        out.y = d.y
    }

    @Implementation
    fun getLatLng2Pixel(latitude: Double, longitude: Double, out: IPoint) {
        val (x, y) = pixel(LatLng(latitude, longitude))
        out.x = x.toInt()
        out.y = y.toInt()
    }

    /** Draws the markers on the map (the canvas at the map view's top left). */
    fun draw(canvas: Canvas) {
        visible().forEach { m -> m.icons?.firstOrNull()?.bitmap?.let { canvas.drawBitmap(it, null, bounds(m), null) } }
        // the info window stands over the markers
        window?.let { canvas.save(); canvas.translate(it.left + it.translationX, it.top + it.translationY); it.draw(canvas); canvas.restore() }
    }

    /** As the engine's info window: the map's adapter's view (getInfoWindow, else getInfoContents; without an
     * adapter the default one of the title and snippet) in the map's view, above the marker. */
    @Implementation
    fun showInfoWindow(overlay: BaseOverlayImp?) {
        if (overlay == null || !overlay.isInfoWindowEnable) return
        hideInfoWindow()
        val adapters = field("x") as aq
        val marker = Marker(overlay as IMarker)
        if (adapters.a() && marker.title == null && marker.snippet == null) return
        window = (adapters.a(marker as BasePointOverlay) ?: adapters.b(marker) ?: return).also {
            // sized as the engine sizes it: as the view measures itself unbounded
            it.measure(0, 0)
            ((field("E") as View).parent as ViewGroup).addView(it, ViewGroup.LayoutParams(it.measuredWidth, it.measuredHeight))
        }
        if (adapters.a()) adapters.a(marker.title, marker.snippet)
        shown = overlay
        overlay.setInfoWindowShown(true)
        place()
    }

    @Implementation
    fun hideInfoWindow() {
        window?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown?.setInfoWindowShown(false)
        window = null
        shown = null
    }

    /** The info window's bottom centre on the top of its marker's icon, where the camera has it. */
    private fun place() {
        val v = window ?: return
        val m = visible().firstOrNull { it.id == shown?.id } ?: return hideInfoWindow()
        val icon = bounds(m)
        v.translationX = icon.centerX() - v.layoutParams.width / 2f
        v.translationY = icon.top - v.layoutParams.height
    }

    /** The markers shown: where they stand on the map and on the map view. */
    fun markers(): List<String> = visible().map {
        val (x, y) = pixel(it.position)
        "marker %.5f,%.5f at %d,%d".format(it.position.latitude, it.position.longitude, x.toInt(), y.toInt())
    }

    private fun pixel(p: LatLng): Pair<Double, Double> {
        val c = VirtualEarthProjection.latLongToPixelsDouble(camera.target.latitude, camera.target.longitude, 20)
        val at = VirtualEarthProjection.latLongToPixelsDouble(p.latitude, p.longitude, 20)
        val scale = 2.0.pow(camera.zoom - 20.0)
        return (view().width / 2.0 + (at.x - c.x) * scale) to (view().height / 2.0 + (at.y - c.y) * scale)
    }

    private fun visible(): List<Marker> {
        markers.removeAll { it.isRemoved }
        return markers.filter { it.isVisible && it.position != null }
    }

    /** A marker's icon where it stands, by its anchor. */
    private fun bounds(m: Marker): RectF {
        val (x, y) = pixel(m.position)
        val icon = m.icons?.firstOrNull()
        val w = icon?.width ?: 0
        val h = icon?.height ?: 0
        val left = (x - w * m.anchorU).toFloat()
        val top = (y - h * m.anchorV).toFloat()
        return RectF(left, top, left + w, top + h)
    }

    /** The map's own view (the engine's surface), whose size the projection centres on. */
    private fun view(): View = field("D") as View

    private fun field(name: String): Any? = real.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(real)

    /** A finger drags the map under it; the move is reported when the finger lifts; a tap on a marker clicks it
     * (if the listener leaves it, the map shows its info window and centres on it), elsewhere hides the info window;
     * held still, it long-presses. */
    @Implementation
    fun onTouchEvent(event: MotionEvent): Boolean {
        longPress?.let { main.removeCallbacks(it) }
        longPress = null
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            longPress = Runnable { longClick?.onMapLongClick(at(downX, downY)) }.also {
                main.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong())
            }
        }
        if (event.actionMasked == MotionEvent.ACTION_UP && abs(event.x - downX) < 10 && abs(event.y - downY) < 10) {
            visible().lastOrNull { bounds(it).contains(event.x, event.y) }?.let { m ->
                if (markerListener?.onMarkerClick(m) != true) {
                    m.showInfoWindow()
                    move(CameraUpdateFactory.changeLatLng(m.position).cameraUpdateFactoryDelegate, null)
                }
                return true
            }
            hideInfoWindow()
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
        val view = view()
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
            } else if (!update.zoom.isNaN()) {
                // zoomTo: the SDK builds it as a newCameraPosition of the zoom alone
                zoom = update.zoom
            } else if (update.bounds != null) {
                target = LatLng(
                    (update.bounds.northeast.latitude + update.bounds.southwest.latitude) / 2,
                    (update.bounds.northeast.longitude + update.bounds.southwest.longitude) / 2
                )
                // the zoom that shows the bounds in the map view within its padding
                val ne = VirtualEarthProjection.latLongToPixelsDouble(update.bounds.northeast.latitude, update.bounds.northeast.longitude, 20)
                val sw = VirtualEarthProjection.latLongToPixelsDouble(update.bounds.southwest.latitude, update.bounds.southwest.longitude, 20)
                val w = (view().width - update.paddingLeft - update.paddingRight).coerceAtLeast(1)
                val h = (view().height - update.paddingTop - update.paddingBottom).coerceAtLeast(1)
                zoom = (20 + log2(minOf(w / abs(ne.x - sw.x).coerceAtLeast(1.0), h / abs(ne.y - sw.y).coerceAtLeast(1.0)))).toFloat()
            }
        }
        camera = CameraPosition(target, zoom.coerceIn(3f, 20f), camera.tilt, camera.bearing)
        listeners.forEach { it.onCameraChange(camera) }
        report(callback)
    }

    /** As the engine's render loop does after a move: the move's end, on the main thread. */
    private fun report(callback: AMap.CancelableCallback?) {
        place()
        val at = camera
        Handler(Looper.getMainLooper()).post {
            listeners.forEach { it.onCameraChangeFinish(at) }
            callback?.onFinish()
        }
    }

    companion object {
        private const val CLASS = "com.amap.api.mapcore.util.b"
    }

    /** The overlay layer's native part, freed as the map is destroyed: the engine has none to free. */
    @Implements(className = "com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer", isInAndroidSdk = false)
    class GlOverlayLayer {
        @Implementation
        fun nativeDestroy() {
        }
    }
}
