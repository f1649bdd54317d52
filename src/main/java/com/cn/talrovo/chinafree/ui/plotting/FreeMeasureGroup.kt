/*
 * Overlays the map with a measuring view and a shared action bar. A plotType of 200 sets up
 * line-distance measuring, and any other value sets up polygon measuring. The chosen view reports
 * touch gestures through a listener. On each move, screen points are converted to LatLng through
 * the AMap projection, and the distances or the area are written back to the view as text. On down
 * the bar is asked to hide, and on up it is shown again.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.cn.talrovo.chinafree.R
import kotlin.math.min

/**
 *  功能/用途说明 ：  自由测量距离/面积
 *
 */
class FreeMeasureGroup(context: Context, aMap: AMap? = null, plotType: Int = 200) : FrameLayout(context) {
    private val freeMeasure: PolygonView
    private val lineDistance: LineDistanceView
    /**
     * This is always true here. As a result, hideActionView never changes visibility, and
     * showActionView ignores the touch point in favour of a fixed bottom-centre spot.
     */
    private val isFixedPosition = true
    /**
     * Assigned by both init paths from the inflated layout's action_root. showActionView
     * dereferences it, so it must be set before any gesture arrives.
     */
    private lateinit var mView:View

    /**
     * Both measuring views are created, but only the one chosen by plotType is added and wired.
     * The other stays detached.
     */
    init {
        lineDistance = LineDistanceView(context)
        freeMeasure = PolygonView(context)
        if (plotType == 200) {
            initLineDistance(aMap)
        } else {
            initPolygon(aMap)
        }
        hideActionView()
    }

    /**
     * With a width of 1080 and a bar 400 wide, translationX is 540 - 200 = 340. With a height of
     * 1920 and a bar 160 high, translationY is 1920 - 160 - 40 = 1720.
     */
    private fun showActionView(x: Float, y: Float) {
        val maxX = width - mView!!.width
        val maxY = height - mView!!.height
        val translationX: Float
        val translationY: Float
        if (isFixedPosition) {
            translationX = (width / 2 - mView!!.width / 2).toFloat()
            translationY = (height - mView!!.height - mView.height / 4).toFloat()
        } else {
            // In the non-fixed branch, the bar follows the touch point, clamped so that it stays
            // inside the right and bottom edges.
            translationX = min(x, maxX.toFloat())
            translationY = min(y, maxY.toFloat())
        }
        mView!!.translationX = translationX
        mView.translationY = translationY
        // hideActionView uses View.INVISIBLE, which keeps the bar's layout space.
        mView.visibility = View.VISIBLE
    }

    private fun hideActionView() {
        if (!isFixedPosition) {
            mView!!.visibility = View.INVISIBLE
        }
    }

    private fun initLineDistance(aMap: AMap?) {
        addView(lineDistance)
        // Inflated with attachToRoot after the measuring view is added, so the bar is drawn above
        // it.
        LayoutInflater.from(context).inflate(R.layout.layout_free_measure, this, true)
        mView = findViewById(R.id.action_root)
        findViewById<View>(R.id.reset).setOnClickListener { v: View? -> lineDistance.reset() }
        findViewById<View>(R.id.last_step).setOnClickListener { v: View? -> lineDistance.lastSetp() }
        findViewById<View>(R.id.save).apply {
            // In distance mode the save button is hidden and its click does nothing.
            visibility = GONE
            setOnClickListener { v: View? ->
            }
        }
        lineDistance.ogcListener = object : LineDistanceView.OnGestureChangeListener {
            override fun onMove(pf: PointF) {
                // Labels are recomputed on every move so that they track the drag.
                setLine(aMap)
            }

            override fun onDown(pf: PointF) {
                hideActionView()
            }

            override fun onUp(pf: PointF) {
                if (pf != null) {
                    showActionView(pf.x, pf.y)
                }
            }
        }
    }

    private fun initPolygon(aMap: AMap?) {
        addView(freeMeasure)
        LayoutInflater.from(context).inflate(R.layout.layout_free_measure, this, true)
        mView = findViewById(R.id.action_root)
        findViewById<View>(R.id.reset).setOnClickListener { v: View? -> freeMeasure.reset() }
        findViewById<View>(R.id.last_step).setOnClickListener { v: View? -> freeMeasure.undo() }
        findViewById<View>(R.id.save).setOnClickListener { v: View? ->
            freeMeasure.enableEditMode(true)
            setArea(aMap)
        }
        freeMeasure.setOgcListener(object : PolygonView.OnGestureChangeListener {
            override fun onMove(pf: PointF?) {
                setArea(aMap)
            }

            override fun onDown() {
                hideActionView()
            }

            override fun onUp(pf: PointF?) {
                if (pf != null) {
                    showActionView(pf.x, pf.y)
                }
            }
        })
    }

    private fun setArea(aMap: AMap?) {
        // Points that cannot be projected, such as when aMap is null, are skipped. The list may
        // therefore be shorter than polygonPoints, or empty. Coordinates are truncated to whole
        // pixels, so 10.9 becomes 10.
        val polygonPoints = freeMeasure.polygonPoints
        val list = ArrayList<LatLng>()
        for (pf in polygonPoints) {
            aMap?.getProjection()?.fromScreenLocation(Point(pf.x.toInt(), pf.y.toInt()))?.let { list.add(it) }
        }
        val area = PolygonAreaCalculatorUtils.calculateArea(list)
        // Two decimals are kept, so 1234.5678 becomes "1234.57".
        val areaText = String.format("%.2f", area)
        freeMeasure.setTextArea("面积: $areaText㎡")
    }

    private fun setLine(aMap: AMap?) {
        val lines = lineDistance.lines
        val listLineTxt = ArrayList<String>()
        for (line in lines) {
            val lngStart = aMap?.getProjection()?.fromScreenLocation(
                Point(
                    line.start.x.toInt(),
                    line.start.y.toInt()
                )
            )
            val lngEnd = aMap?.getProjection()?.fromScreenLocation(Point(line.end.x.toInt(), line.end.y.toInt()))
            // A segment is labelled only when both ends project. The text list can therefore be
            // shorter than lines, and it is empty when aMap is null.
            if (lngStart != null && lngEnd != null) {
                val distance = PolygonAreaCalculatorUtils.calculateDistance(lngStart, lngEnd)
                // One decimal is kept, so 12.34 becomes "12.3m".
                listLineTxt.add(String.format("%.1fm", distance))
            }
        }
        lineDistance.setTextLines(listLineTxt)
    }
}
