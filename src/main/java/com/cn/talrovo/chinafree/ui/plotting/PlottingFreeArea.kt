package com.cn.talrovo.chinafree.ui.plotting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.listener.ScreenLocationImp

/**
 * Free-hand area: each finger stroke adds its points to one closed outline; save() hands the
 * outline to screenLocationImp as a DrawEntity of plotType (43 area, 44 damaged area).
 */
class PlottingFreeArea(
    context: Context,
    private val screenLocationImp: ScreenLocationImp,
    private val plotType: Int = 43
) : View(context) {

    interface OnGestureChangeListener {
        fun onUp(pf: PointF?)
        fun onDown()
    }

    private var ogcListener: OnGestureChangeListener? = null

    private val points = mutableListOf<PointF>()

    // Point count before each stroke, so lastStep() removes one whole stroke.
    private val strokeStarts = mutableListOf<Int>()

    private val fillPaint = Paint().apply {
        color = Color.parseColor(if (plotType == 44) "#55FF6170" else "#55998DFF")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val linePaint = Paint().apply {
        color = Color.parseColor(if (plotType == 44) "#FFFF6170" else "#FF998DFF")
        style = Paint.Style.STROKE
        strokeWidth = 6f
        isAntiAlias = true
    }

    fun setOgcListener(listener: OnGestureChangeListener) {
        ogcListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.size < 2) return
        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            path.lineTo(points[i].x, points[i].y)
        }
        path.close()
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, linePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                strokeStarts.add(points.size)
                points.add(PointF(event.x, event.y))
                ogcListener?.onDown()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                points.add(PointF(event.x, event.y))
                invalidate()
            }
            else -> {
                // An outline needs three points before it can be saved.
                if (points.size >= 3) {
                    ogcListener?.onUp(PointF(event.x, event.y))
                }
            }
        }
        return true
    }

    fun save() {
        if (points.size < 3) return
        screenLocationImp.getScreenLocation(DrawEntity(ArrayList(points), plotType))
    }

    fun lastStep() {
        if (strokeStarts.isNotEmpty()) {
            val start = strokeStarts.removeAt(strokeStarts.size - 1)
            while (points.size > start) {
                points.removeAt(points.size - 1)
            }
        }
        if (points.size >= 3) {
            val last = points[points.size - 1]
            ogcListener?.onUp(PointF(last.x, last.y))
        } else {
            ogcListener?.onDown()
        }
        invalidate()
    }
}
