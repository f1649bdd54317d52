package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * The scrolling body of the case and event detail screens; the screens read its offset through
 * setOnScrollChangeListener to pin their tab bar.
 */
class StickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    /**
     * The view tagged "sticky" that the scroll has reached (its top is at or above the scroll
     * position), i.e. the header that sticks at the top; null while none has been reached.
     */
    val currentlyStickingView: View?
        get() {
            var sticking: View? = null
            var bestTop = Int.MIN_VALUE
            forEachSticky(this, 0) { view, top ->
                if (top <= scrollY && top >= bestTop) {
                    sticking = view
                    bestTop = top
                }
            }
            return sticking
        }

    // Visits every descendant whose tag contains "sticky", with its top in scroll coordinates.
    private fun forEachSticky(group: ViewGroup, offset: Int, action: (View, Int) -> Unit) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val top = offset + child.top
            if ((child.tag as? String)?.contains("sticky") == true) action(child, top)
            if (child is ViewGroup) forEachSticky(child, top, action)
        }
    }
}
