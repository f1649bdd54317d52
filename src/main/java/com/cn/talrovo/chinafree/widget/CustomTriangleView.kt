/*
 * A view that fills a downward-pointing triangle spanning its whole bounds in one color; setColor
 * changes that color and redraws.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CustomTriangleView : View {
    private lateinit var paint: Paint
    private lateinit var path: Path

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#4287FF")
            style = Paint.Style.FILL
        }
        path = Path()
    }

    /**
     * The path is rebuilt on every draw from the current size: the apex sits at bottom center and
     * the base runs along the top edge. For example, a 40x20 view gives the points (20,20), (0,0)
     * and (40,0).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        path.apply {
            reset()
            moveTo(width / 2, height)
            lineTo(0f, 0f)
            lineTo(width, 0f)
            close()
        }

        canvas.drawPath(path, paint)
    }

    /**
     * This relies on init having set the lateinit paint, which both constructors do.
     */
    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }
}
