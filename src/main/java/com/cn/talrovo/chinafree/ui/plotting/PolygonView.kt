package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Area measuring view: each tap adds a vertex, a touch near a vertex drags it; the area text set
 * by the host is drawn at the polygon's centre. In edit mode off, touches are ignored.
 */
class PolygonView(context: Context) : View(context) {

    interface OnGestureChangeListener {
        fun onMove(pf: PointF?)
        fun onDown()
        fun onUp(pf: PointF?)
    }

    private var ogcListener: OnGestureChangeListener? = null

    val polygonPoints = mutableListOf<PointF>()

    private var textArea = ""
    private var editMode = true
    private var draggingIndex = -1

    private val touchTolerance = 40f

    private val fillPaint = Paint().apply {
        color = Color.parseColor("#554287FF")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val linePaint = Paint().apply {
        color = Color.parseColor("#FF4287FF")
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }

    private val pointPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = Color.parseColor("#ff6b6b")
        textSize = 36f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    fun setOgcListener(listener: OnGestureChangeListener) {
        ogcListener = listener
    }

    fun setTextArea(text: String) {
        textArea = text
        invalidate()
    }

    /** false freezes the polygon (after saving); true lets taps and drags edit it again. */
    fun enableEditMode(enable: Boolean) {
        editMode = enable
    }

    fun reset() {
        polygonPoints.clear()
        textArea = ""
        editMode = true
        ogcListener?.onDown()
        invalidate()
    }

    fun undo() {
        if (polygonPoints.isNotEmpty()) {
            polygonPoints.removeAt(polygonPoints.size - 1)
        }
        ogcListener?.onMove(polygonPoints.lastOrNull())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (polygonPoints.isEmpty()) return
        val path = Path()
        path.moveTo(polygonPoints[0].x, polygonPoints[0].y)
        for (i in 1 until polygonPoints.size) {
            path.lineTo(polygonPoints[i].x, polygonPoints[i].y)
        }
        if (polygonPoints.size >= 3) {
            path.close()
            canvas.drawPath(path, fillPaint)
        }
        canvas.drawPath(path, linePaint)
        polygonPoints.forEach { canvas.drawCircle(it.x, it.y, 14f, pointPaint) }
        if (textArea.isNotEmpty() && polygonPoints.size >= 3) {
            val cx = polygonPoints.map { it.x }.average().toFloat()
            val cy = polygonPoints.map { it.y }.average().toFloat()
            canvas.drawText(textArea, cx, cy, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!editMode) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                draggingIndex = polygonPoints.indexOfFirst {
                    hypot(it.x - event.x, it.y - event.y) < touchTolerance
                }
                if (draggingIndex < 0) {
                    polygonPoints.add(PointF(event.x, event.y))
                    draggingIndex = polygonPoints.size - 1
                }
                ogcListener?.onDown()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                if (draggingIndex in polygonPoints.indices) {
                    polygonPoints[draggingIndex].set(event.x, event.y)
                    ogcListener?.onMove(PointF(event.x, event.y))
                    invalidate()
                }
            }
            else -> {
                draggingIndex = -1
                ogcListener?.onMove(PointF(event.x, event.y))
                ogcListener?.onUp(PointF(event.x, event.y))
            }
        }
        return true
    }
}
