/*
 * A placeholder view for empty content. It inflates the empty layout as its only child, then
 * either wires the retry text to the given callback or hides that text when no callback is passed.
 */
package com.cn.talrovo.chinafree.znzh.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cn.talrovo.chinafree.znzh.R

class EmptyView(context: Context, callback: (() -> Unit)? = null) : FrameLayout(context) {
    init {
        // Inflating with this view as root, but not attached, gives the child FrameLayout layout
        // params. The child is then added explicitly at the end of apply.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_a, this, false).apply {
            if (callback != null) {
                this.findViewById<TextView>(R.id.tv_retry).setOnClickListener { callback() }
            } else {
                this.findViewById<TextView>(R.id.tv_retry).visibility = View.GONE
            }
            this@EmptyView.addView(this)
        }
    }
}
