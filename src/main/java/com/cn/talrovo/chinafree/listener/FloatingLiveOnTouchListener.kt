/*
 * Makes a window-managed view draggable. Down records the touch point and time, and each move
 * shifts the window's layout offsets by the finger's travel since the previous event, then applies
 * them. Up consumes the gesture only when the press lasted longer than 200 ms, so shorter taps
 * fall through to the view's own handling.
 */
package com.cn.talrovo.chinafree.listener

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * 拖拽浮窗
 */
class FloatingLiveOnTouchListener(
    val layoutParams: WindowManager.LayoutParams,
    val windowManager: WindowManager
) : View.OnTouchListener {

    /**
     * Last raw screen position, reset on each event so move deltas are incremental.
     */
    private var x = 0
    private var y = 0
    private var isMove = false
    private val min = 15
    private var mDownTime: Long = 0

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x = event.rawX.toInt()
                y = event.rawY.toInt()
                mDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                val nowX = event.rawX
                val nowY = event.rawY
                val movedX = nowX.toInt() - x
                val movedY = nowY.toInt() - y
                x = nowX.toInt()
                y = nowY.toInt()
                layoutParams.x = layoutParams.x + movedX
                layoutParams.y = layoutParams.y + movedY
                windowManager.updateViewLayout(view, layoutParams)
                if (!isMove) {
                    isMove = isMove(event.rawX, event.rawY)
                }
            }
            MotionEvent.ACTION_UP -> {
                val mUpTime = System.currentTimeMillis()
                // Example: a release at 150 ms returns false and the tap reaches the view, while a
                // release at 300 ms is consumed.
                if (mUpTime - mDownTime > 200) {
                    return true
                }
            }
        }
        return false
    }

    private fun isMove(mX: Float, mY: Float): Boolean {
        return Math.abs(mX - x) > min || Math.abs(mY - y) > min
    }

}
