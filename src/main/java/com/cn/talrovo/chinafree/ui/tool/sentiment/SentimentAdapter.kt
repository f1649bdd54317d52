/*
 * Binds each SentimentListEntity in the adapter's list to one item_sentiment row by copying five
 * of its text fields into that row's views.
 */
package com.cn.talrovo.chinafree.ui.tool.sentiment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SentimentListEntity

class SentimentAdapter() : BaseQuickAdapter<SentimentListEntity, BaseViewHolder>(R.layout.item_sentiment) {
    override fun convert(holder: BaseViewHolder, item: SentimentListEntity) {
        holder.setText(R.id.rtvSentimentIcon, item.getQxStr())
                .setText(R.id.tvSentimentName, item.mc)
                .setText(R.id.tvSentimentSource, item.ly)
                .setText(R.id.tvSentimentContent, item.yqnr?.trim())
                .setText(R.id.tvSentimentTime, item.fbsj);
    }
}
