package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose second child is a menu (e.g. "删除") lying
 * under its right edge: swiping left slides the content aside to show the menu, swiping right or
 * tapping the content closes it again.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false

    init {
        // the content (first child) is drawn, and touched, above the menu
        isChildrenDrawingOrderEnabled = true
    }

    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).width else 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 1) {
            val menu = getChildAt(1)
            // the menu sits at the right edge, under the content
            menu.layout(width - menu.measuredWidth, 0, width, menu.measuredHeight)
        }
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int) = childCount - 1 - drawingPosition

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = content()?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val content = content() ?: return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                content.translationX = (startOffset + ev.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val open = content.translationX < -menuWidth / 2f
                content.animate().translationX(if (open) -menuWidth.toFloat() else 0f).setDuration(150).start()
                dragging = false
            }
        }
        return true
    }

    /** Slides the content back over the menu. */
    fun close() {
        content()?.animate()?.translationX(0f)?.setDuration(150)?.start()
    }

    private fun content() = if (childCount > 0) getChildAt(0) else null
}
