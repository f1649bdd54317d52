package com.talrovo.scrolltable.widget.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Footer of [AbPullToRefreshView]: a spinner and a line of text for "load more" states.
 */
class AbListViewFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val STATE_READY = 1
        const val STATE_LOADING = 2
        const val STATE_NO = 3
        const val STATE_EMPTY = 4
    }

    private val progressBar = ProgressBar(context)
    private val textView = TextView(context)

    var state = STATE_READY
        set(value) {
            field = value
            progressBar.visibility = if (value == STATE_LOADING) VISIBLE else GONE
            textView.text = when (value) {
                STATE_LOADING -> "正在加载..."
                STATE_NO -> "已加载全部"
                STATE_EMPTY -> "暂无数据"
                else -> "加载更多"
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        state = STATE_READY
    }
}
