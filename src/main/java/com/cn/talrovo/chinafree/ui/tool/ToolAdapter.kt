/*
 * Binds each Item's name and icon into a grid cell and makes the whole cell clickable. On a tap it
 * reads the label back from the cell's tv_name view and passes that text to ToolFragment.start,
 * which uses it as the key for what to open.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

class ToolAdapter(layoutResId: Int, data: MutableList<Item>, private val fragment:ToolFragment):
    BaseQuickAdapter<Item, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Item) {
        helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.icon)
        helper.itemView.setOnClickListener {
            fragment.start(it.findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_name).text.toString())
        }
    }
}
