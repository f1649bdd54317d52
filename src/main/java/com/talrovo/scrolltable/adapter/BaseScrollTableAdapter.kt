package com.talrovo.scrolltable.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One column of the scroll table: rows come from the shared [ScrollTableAdapterImp], and a
 * footer row (view type [TYPE_FOOTER]) follows them. Subclasses create and bind the rows.
 */
abstract class BaseScrollTableAdapter<T>(
    private val baseImpl: ScrollTableAdapterImp<T>,
    private val listView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 3

        /** Footer states: loading more, no more data, hidden. */
        const val FOOT_LOADING = 1
        const val FOOT_NO_MORE = 5
        const val FOOT_HIDE = 10
    }

    private var showFootView = false
    private var footViewState = FOOT_HIDE

    /** Whether this column draws the footer text itself (else an empty footer row). */
    fun setShowFootView(show: Boolean) {
        showFootView = show
    }

    fun getFootViewState(): Int = footViewState

    fun setFootViewState(state: Int) {
        footViewState = state
        if (itemCount > 0) notifyItemChanged(itemCount - 1)
    }

    fun getItem(position: Int): T = baseImpl.getItem(position)

    abstract fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindViewHolderImpl(holder: RecyclerView.ViewHolder, pos: Int)

    override fun getItemCount(): Int = baseImpl.getItemCount() + 1

    override fun getItemViewType(position: Int): Int =
        if (position == baseImpl.getItemCount()) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val footer = TextView(parent.context)
            footer.gravity = Gravity.CENTER
            footer.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(footer) {}
        }
        return onCreateViewHolderImpl(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            val footer = holder.itemView as? TextView ?: return
            footer.text = if (!showFootView) "" else when (footViewState) {
                FOOT_LOADING -> "加载中..."
                FOOT_NO_MORE -> "没有更多数据"
                else -> ""
            }
            footer.visibility = if (showFootView && footViewState != FOOT_HIDE) android.view.View.VISIBLE
            else android.view.View.GONE
            return
        }
        onBindViewHolderImpl(holder, position)
    }
}
