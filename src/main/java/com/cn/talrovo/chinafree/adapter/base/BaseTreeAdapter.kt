/*
 * Keeps the root nodes given to setData and a flat list of the nodes currently visible, which is
 * what the RecyclerView positions index. Expanding a node splices its visible descendants in right
 * after its row and collapsing removes them, each followed by the matching range notification, so
 * positions stay in step with showData. setData must run before any rows appear.
 */
package com.cn.talrovo.chinafree.adapter.base

import androidx.recyclerview.widget.RecyclerView

/**
 *  树状结构控件 适配器
 */
abstract class BaseTreeAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val mData: MutableList<TreeNode<T>> = mutableListOf()
    private val showData: MutableList<TreeNode<T>> = mutableListOf()

    fun setData(data: List<TreeNode<T>>) {
        mData.clear()
        mData.addAll(data)
        formatShowData()
    }

    override fun getItemCount(): Int = showData.size


    /**
     * 展开指定位置的树
     */
    fun expandItem(adapterPosition: Int) {
        // 获取当前节点
        val node = getShowItem(adapterPosition)
        // 当前节点非展开状态才进行展开
        if (node != null && !node.isExpanded) {
            node.isExpanded = true
            val result = formatItem(node)
            showData.addAll(adapterPosition + 1, result)
            notifyItemRangeInserted(adapterPosition + 1, result.size)
        }
    }

    fun closeItem(adapterPosition: Int) {
        getShowItem(adapterPosition)?.run {
            if (isExpanded) {
                val result = formatItem(this)
                isExpanded = false
                // Removes the same nodes formatItem would show under this node; they are
                // contiguous after it, which is why the removed range starts at adapterPosition +
                // 1.
                showData.removeAll(result.toSet())
                notifyItemRangeRemoved(adapterPosition + 1, result.size)
            }

        }
    }

    /**
     * 改变展开状态
     */
    fun changeExpandStatus(adapterPosition: Int) {
        getShowItem(adapterPosition)?.run {
            if (isExpanded) closeItem(adapterPosition) else expandItem(adapterPosition)
        }
    }

    fun notifyItemChanged(item: T) {
        val index = showData.indexOfFirst { it.data == item }
        if (index >= 0 && showData.size > index) notifyItemChanged(index)
    }

    fun notifyItemRemoved(item: T) {
        val index = showData.indexOfFirst { it.data == item }
        if (index >= 0 && showData.size > index) {
            showData.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * 获取holder代表的node
     * @param adapterPosition adapter position
     */
    fun getShowItem(adapterPosition: Int): TreeNode<T>? {
        // Returns null for any position outside the visible list, such as DictTreeAdapter's
        // footer.
        return if (adapterPosition in 0 until showData.size) showData[adapterPosition] else null
    }

    /**
     * 构建树结构的数据
     */
    private fun formatShowData() {
        showData.clear()
        mData.forEach {
            showData.add(it)
            if (it.isExpanded) {
                showData += formatItem(it)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * find item child use stack
     * 深度优先遍历
     */
    private fun formatItem(findNode: TreeNode<T>): List<TreeNode<T>> {
        val result = mutableListOf<TreeNode<T>>()
        val stack = ArrayDeque<TreeNode<T>>()
        // Children are pushed in reverse so the first child is popped first, giving pre-order.
        // Example: A has [B, C] and B is expanded with [D], so the result is [B, D, C]; a
        // collapsed B would give [B, C].
        findNode.children.reversed().forEach { stack.add(it) }
        while (stack.isNotEmpty()) {
            val curNode = stack.removeLast()
            result.add(curNode)
            if (curNode.hasShowChildren()) {
                curNode.children.reversed().forEach { stack.add(it) }
            }
        }
        return result
    }

}
