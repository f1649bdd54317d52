package com.vincent.abcl.librarybase.utils

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** Draws a repeated, tilted text over an activity's content. */
class Watermark private constructor() {

    companion object {
        private const val TAG = "watermark_layer"
        private val instance = Watermark()

        @JvmStatic
        fun getInstance(): Watermark = instance
    }

    var textColor: Int = Color.parseColor("#1A000000")
    var textSize: Float = 36f
    var rotation: Float = -25f

    /** Adds (or replaces) the watermark layer on top of [activity]'s content. */
    fun show(activity: Activity, text: String) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        root.findViewWithTag<View>(TAG)?.let { root.removeView(it) }
        val layer = View(activity).apply {
            tag = TAG
            background = WatermarkDrawable(text, textColor, textSize, rotation)
            isClickable = false
            isFocusable = false
        }
        root.addView(layer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private class WatermarkDrawable(
        private val text: String,
        color: Int,
        size: Float,
        private val degrees: Float
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = size
        }

        override fun draw(canvas: Canvas) {
            val w = bounds.width()
            val h = bounds.height()
            val lines = text.split("\n")
            val lineWidth = lines.maxOf { paint.measureText(it) }.coerceAtLeast(1f)
            val lineHeight = paint.fontSpacing
            canvas.save()
            canvas.rotate(degrees, w / 2f, h / 2f)
            val diag = Math.hypot(w.toDouble(), h.toDouble()).toFloat()
            var y = -diag / 2
            var row = 0
            while (y < h + diag / 2) {
                var x = -diag / 2 + (row % 2) * lineWidth / 2
                while (x < w + diag / 2) {
                    lines.forEachIndexed { i, s -> canvas.drawText(s, x, y + i * lineHeight, paint) }
                    x += lineWidth * 2
                }
                y += lineHeight * (lines.size + 3)
                row++
            }
            canvas.restore()
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
