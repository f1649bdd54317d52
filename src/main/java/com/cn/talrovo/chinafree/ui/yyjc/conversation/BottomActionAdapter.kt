/*
 * Binds the bottom action rows, where each pair holds an icon resource and a label, and gives each
 * row a click listener that holds its view holder and, through the adapter, the owning fragment.
 */
package com.cn.talrovo.chinafree.ui.yyjc.conversation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * 底部功能列表适配器
 */
class BottomActionAdapter(
    val fragment: ConversationDetailFragment,
    layoutResId: Int, data: MutableList<Pair<Int, String>>
) :
    BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Pair<Int, String>) {
        helper.setImageResource(R.id.imageView, item.first)
            .setText(R.id.textView, item.second)
            .itemView.setOnClickListener(BottomActionClickListener(this, helper))
    }
}
