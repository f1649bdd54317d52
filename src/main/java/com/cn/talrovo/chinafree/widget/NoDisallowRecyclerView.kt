/*
 * RecyclerView that, on every touch event it receives, asks its parent chain not to intercept, so
 * the list keeps the gesture and an enclosing scrolling container does not take it.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoDisallowRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, att: AttributeSet) : super(context, att)

    constructor(context: Context, att: AttributeSet, defStyle: Int) : super(
        context,
        att,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 设置其父元素不拦截touch事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

}
