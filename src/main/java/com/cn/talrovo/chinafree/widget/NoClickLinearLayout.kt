/*
 * LinearLayout that, once setIsIntercept is called, claims every touch event so its children no
 * longer receive any. Before that call it intercepts just as a plain LinearLayout does.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class NoClickLinearLayout : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, att: AttributeSet) : super(context, att)

    constructor(context: Context, att: AttributeSet, defStyle: Int) : super(
        context,
        att,
        defStyle
    )

    private var isIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!isIntercept) {
            super.onInterceptTouchEvent(ev)
        } else {
            true
        }
    }

    /**
     * This is a one-way switch: nothing in this class sets the flag back to false.
     */
    fun setIsIntercept() {
        isIntercept = true
    }
}
