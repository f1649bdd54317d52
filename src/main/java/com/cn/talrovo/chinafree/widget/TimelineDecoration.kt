package com.cn.talrovo.chinafree.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a vertical timeline in a left gutter of [gutterWidth] px: a line through every row and
 * [marker] ([markerSize] px) on each row, [markerTop] px below the row's top. [lineWidth] is the
 * line thickness in px.
 */
class TimelineDecoration(
    private val gutterWidth: Int,
    private val markerTop: Int,
    private val marker: Drawable,
    private val markerSize: Int,
    lineWidth: Int
) : RecyclerView.ItemDecoration() {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#DDDDDD")
        strokeWidth = lineWidth.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(gutterWidth, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val x = parent.paddingLeft + gutterWidth / 2f
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val last = (parent.adapter?.itemCount ?: 0) - 1
            val top = if (position == 0) child.top + markerTop + markerSize / 2f else child.top.toFloat()
            val bottom = if (position == last) child.top + markerTop + markerSize / 2f else child.bottom.toFloat()
            if (bottom > top) c.drawLine(x, top, x, bottom, linePaint)
            val left = (x - markerSize / 2f).toInt()
            val markerY = child.top + markerTop
            marker.setBounds(left, markerY, left + markerSize, markerY + markerSize)
            marker.draw(c)
        }
    }
}
