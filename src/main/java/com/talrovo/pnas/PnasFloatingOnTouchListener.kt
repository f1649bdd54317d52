/*
 * Drags a floating window by shifting its WindowManager.LayoutParams with the finger, keeping it
 * inside a maxWidth by maxHeight area. ACTION_DOWN records the start point and time. Each
 * ACTION_MOVE moves the window by the change since the previous event and flags a drag once the
 * finger strays more than min pixels from the start. ACTION_UP decides whether the touch is
 * consumed. The params object is changed in place, so anything else holding it sees the new
 * position.
 */
package com.talrovo.pnas

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import kotlin.math.abs

class PnasFloatingOnTouchListener(
    val layoutParams: WindowManager.LayoutParams,
    val windowManager: WindowManager,
    val maxWidth: Int,
    val maxHeight: Int
) : View.OnTouchListener {
    /**
     * Drag threshold in pixels on each axis, measured from the down point.
     */
    private val min: Int = 15
    private var mDownTime: Long = 0
    /**
     * Last raw screen position seen, used for each move's delta, while downX and downY keep the
     * start point.
     */
    private var x = 0
    private var y = 0
    private var isMove: Boolean = false
    private var downX = 0
    private var downY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //获取相对屏幕的坐标，即以屏幕左上角为原点
                x = event.rawX.toInt()
                y = event.rawY.toInt()

                downX = x
                downY = y
                isMove = false
                mDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                val nowX = event.rawX.toInt()
                val nowY = event.rawY.toInt()
                val movedX = nowX - x //移动的距离
                val movedY = nowY - y
                x = nowX //再次复制坐标
                y = nowY
                layoutParams.x = layoutParams.x + movedX  //更新位置
                layoutParams.y = layoutParams.y + movedY

                // Clamp example: with maxWidth 1080, a width of 300 and an x of 900, x becomes
                // 780, so the right edge sits at 1080.
                if (layoutParams.x < 0) {
                    layoutParams.x = 0
                }
                if (layoutParams.x + layoutParams.width > maxWidth) {
                    layoutParams.x = maxWidth - layoutParams.width
                }
                if (layoutParams.y < 0) {
                    layoutParams.y = 0
                }
                if (layoutParams.y + layoutParams.height > maxHeight) {
                    layoutParams.y = maxHeight - layoutParams.height
                }
                windowManager.updateViewLayout(v, layoutParams)  //刷新显示
                // Compares the current position with the position at ACTION_DOWN.
                if (!isMove && isMove(event.rawX, event.rawY)) {
                    isMove = true
                }
            }

            MotionEvent.ACTION_UP -> {
                // A touch that moved, or was held longer than 200 ms, is consumed as a drag, so no
                // click fires; other touches pass through as clicks.
                return isMove || System.currentTimeMillis() - mDownTime > 200
            }
        }
        // Returning false for DOWN and MOVE lets the view's own touch handling run, and that
        // handling must consume ACTION_DOWN for later events to reach this listener.
        return false
    }

    private fun isMove(mX: Float, mY: Float): Boolean {
        return abs(mX - downX) > min || abs(mY - downY) > min
    }
}
