package com.cn.talrovo.chinafree.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list footer while paging: a spinner while loading, "没有更多数据了" at the end, "加载失败，点击重试"
 * on failure (a tap retries, handled by the adapter). Built in code: one view per state.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val height = (44 * context.resources.displayMetrics.density).toInt()
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            addView(ProgressBar(context).apply { tag = TAG_LOADING },
                FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER))
            addView(label(this, "", TAG_COMPLETE))
            addView(label(this, "没有更多数据了", TAG_END))
            addView(label(this, "加载失败，点击重试", TAG_FAIL))
        }
    }

    private fun label(parent: ViewGroup, text: String, tag: String) = TextView(parent.context).apply {
        this.text = text
        this.tag = tag
        textSize = 13f
        gravity = Gravity.CENTER
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_FAIL)

    private companion object {
        const val TAG_LOADING = "load_more_loading"
        const val TAG_COMPLETE = "load_more_complete"
        const val TAG_END = "load_more_end"
        const val TAG_FAIL = "load_more_fail"
    }
}
