/*
 * Binds MessageItemBean items to item_msg_layout rows, putting each item's name, content and send
 * time into three TextViews looked up on every bind.
 */
package com.cn.talrovo.chinafree.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.MessageItemBean

class MessageGroupListAdapter(data: List<MessageItemBean>) : BaseQuickAdapter<MessageItemBean, BaseViewHolder>(R.layout.item_msg_layout, data as MutableList<MessageItemBean>) {
    override fun convert(helper: BaseViewHolder, item: MessageItemBean) {
        // The values are assigned as they stand, with no formatting or null fallback.
        helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tv_describe).text = item.content
        helper.itemView.findViewById<TextView>(R.id.tv_date).text = item.sendTime

    }
}
