/*
 * Binds each Item's name and icon into a cell the same way ToolAdapter does. On a tap it passes
 * the cell's tv_name text to ToolFragment.start, which matches it against the ITEM_FLAG labels to
 * choose what to open.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

class ToolListAdapter(
    layoutResId: Int,
    data: MutableList<Item>,
    private val fragment: ToolFragment,
    private val toolList: MutableList<Item>
) :
    BaseQuickAdapter<Item, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Item) {
        helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.icon)
        helper.itemView.setOnClickListener {
            fragment.start(it.findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_name).text.toString())
        }
    }

}
