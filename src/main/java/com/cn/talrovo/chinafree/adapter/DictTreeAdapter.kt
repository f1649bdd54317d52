/*
 * Shows a tree of ITreeListItem nodes as an indented list with one invisible placeholder row at
 * the end, built on BaseTreeAdapter's list of visible nodes. Each row's view type is its depth
 * below rootLevel, which becomes left padding. Tapping a parent row expands or collapses it;
 * tapping a leaf or the check icon toggles the single selection in selectItem, if chooseAble
 * allows it.
 */
package com.cn.talrovo.chinafree.adapter

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.base.BaseTreeAdapter
import com.cn.talrovo.chinafree.adapter.base.TreeNode
import com.cn.talrovo.chinafree.databinding.ItemDictTreeBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.vincent.abcl.library_core.entity.ITreeListItem

class DictTreeAdapter<D : ITreeListItem> : BaseTreeAdapter<D, DictTreeAdapter<D>.ZdViewHolder>() {

    /**
     * The single selected node, or null; matched by reference because TreeNode has no equals
     * override.
     */
    var selectItem : TreeNode<D>? = null

    var rootLevel = 0
    /**
     * Per node, decides whether the check icon shows and whether selecting is allowed; every node
     * by default.
     */
    var chooseAble : (TreeNode<D>) -> Boolean = {true }


    override fun getItemViewType(position: Int): Int {
        // The extra last position is the footer; other rows use depth relative to rootLevel, e.g.
        // level 3 with rootLevel 1 gives type 2.
        return if (position == itemCount - 1)
        // 尾部占位符
            -1
        else
            getShowItem(position)?.level?.minus(rootLevel) ?: 0
    }

    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZdViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dict_tree, parent, false)
        // Type -1 (footer) gets no indent; type n is indented 22dp per level, so type 2 gets 44dp
        // worth of pixels.
        if (viewType >= 0) {
            (view as? LinearLayout)?.setPadding(dp2px(22) * viewType, 0, 0, 0)
        }
        return ZdViewHolder(view)
    }

    override fun onBindViewHolder(holder: ZdViewHolder, position: Int) {
        if (position == itemCount - 1) {
            holder.setEmpty()
            return
        }
        getShowItem(position)?.let { holder.bindData(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ZdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mVB: ItemDictTreeBinding = ItemDictTreeBinding.bind(itemView)

        @SuppressLint("ClickableViewAccessibility")
        fun bindData(zd: TreeNode<D>) {
            with(mVB) {
                lxmc.text = zd.data.text
                arrow.rotation = if (zd.isExpanded) 0f else -90f
                arrow.setVisibility(zd.hasChildren())
                ivCheck.setVisibility(chooseAble(zd))
                ivCheck.isSelected = zd == selectItem
                ivCheck.setOnClickListener {
                    // Ignores a second tap within 300 ms of the last one recorded on this view.
                    if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) return@setOnClickListener
                    it.lastClickTime = SystemClock.elapsedRealtime()
                    changeSelect(zd)
                }
                root.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) return@setOnClickListener
                    it.lastClickTime = SystemClock.elapsedRealtime()
                    if (zd.hasChildren()) {
                        if (zd.isExpanded) {  // 当前展开，点击则收缩
                            // Reads the row's current index at click time, which stays correct
                            // after rows above it change.
                            closeItem(adapterPosition)
                            arrow.animate().rotation(-90f)

                        } else {
                            expandItem(adapterPosition)
                            arrow.animate().rotation(0f)
                        }
                    } else {
                        changeSelect(zd)
                    }
                }
            }
        }

        private fun changeSelect(zd: TreeNode<D>) {
            if (chooseAble(zd)) {
                // Keeps the old selection's data so its row can be found and redrawn after
                // selectItem changes; tapping the selected node again clears the selection.
                val prePos = selectItem?.data
                selectItem = if (selectItem != zd) zd else null
                prePos?.run { notifyItemChanged(prePos) }
                mVB.ivCheck.isSelected = zd == selectItem
            }
        }

        fun setEmpty() {
            mVB.root.visibility = View.INVISIBLE
        }

    }

}
