/*
 * A callback pair for when a touch gesture starts and when it ends, with a point that may be null.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.graphics.PointF

interface OnGestureChangeListener {

    fun onDown()

    fun onUp(pf: PointF?)

}
