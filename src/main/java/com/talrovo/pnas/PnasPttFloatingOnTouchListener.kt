/*
 * Makes a floating window view draggable. Each move shifts the window's LayoutParams by the
 * finger's movement, clamps it inside maxWidth by maxHeight and applies the result through the
 * WindowManager. A gesture counts as a tap unless the finger strayed more than min pixels from its
 * down point, and every action is passed to callback.
 */
package com.talrovo.pnas

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

class PnasPttFloatingOnTouchListener(val layoutParams: WindowManager.LayoutParams,
                                     val windowManager: WindowManager,
                                     val maxWidth: Int,
                                     val maxHeight: Int,
                                     val callback: (action: Int) -> Unit
) : View.OnTouchListener {
    private var x = 0
    private var y = 0
    private var mDownTime: Long = 0
    private val min = 15
    private var isMove = false
    private var downX = 0f
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x = event.rawX.toInt()
                y = event.rawY.toInt()
                mDownTime = System.currentTimeMillis()
                downX = event.rawX
                downY = event.rawY
                isMove = false
            }
            MotionEvent.ACTION_MOVE -> {
                val nowX = event.rawX.toInt()
                val nowY = event.rawY.toInt()
                val movedX = nowX - x
                val movedY = nowY - y
                x = nowX
                y = nowY
                // With maxWidth 1080 and width 200, an x of 950 is pulled back to 880 so the right
                // edge stays on screen.
                layoutParams.x += movedX
                layoutParams.y += movedY
                if (layoutParams.x < 0) layoutParams.x = 0
                if (layoutParams.x + layoutParams.width > maxWidth) layoutParams.x = maxWidth - layoutParams.width
                if (layoutParams.y < 0) layoutParams.y = 0
                if (layoutParams.y + layoutParams.height > maxHeight) layoutParams.y = maxHeight - layoutParams.height
                windowManager.updateViewLayout(view, layoutParams)
                if (!isMove && isMove(event.rawX, event.rawY)) isMove = true
            }
            MotionEvent.ACTION_UP -> {
                if (!isMove) view.performClick()
                callback.invoke(event.action)
                // Consumes the event only when the press lasted more than 200 ms.
                return (System.currentTimeMillis() - mDownTime) > 200
            }
        }
        callback.invoke(event.action)
        return false
    }

    /**
     * Each axis is checked separately: a down at 100 and a current x of 116 is a move, since 16
     * exceeds 15.
     */
    private fun isMove(mX: Float, mY: Float): Boolean = Math.abs(mX - downX) > min || Math.abs(mY - downY) > min
}
