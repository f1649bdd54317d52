/*
 * Builds a placeholder view by inflating an empty-state layout into this frame, optionally
 * shifting its root down and either wiring a retry text to a callback or hiding it.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.cn.talrovo.chinafree.R

class EmptyView constructor(
        context: Context,
        marginTop: Int = -1,
        callback: (() -> Unit)? = null) : FrameLayout(context) {

    init {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, this, false)
        // -1 keeps the layout's own top margin; any other value, such as 24, is written as raw
        // pixels to the ll_root margin.
        if (marginTop != -1) {
            emptyView.findViewById<LinearLayout>(R.id.ll_root).apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = marginTop
            }
        }
        // Without a callback the retry text is set to GONE, so it takes no space in the layout.
        if (null != callback) {
            emptyView.findViewById<TextView>(R.id.tv_retry).setOnClickListener {
                callback()
            }
        } else {
            emptyView.findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
        }
        addView(emptyView)
    }
}
