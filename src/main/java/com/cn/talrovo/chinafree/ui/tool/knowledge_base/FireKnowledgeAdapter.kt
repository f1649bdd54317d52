/*
 * Binds each entry into the item layout. An item of type 3 is read as SearchC and any other item
 * as SearchD, and both fill the same title and content views. The LoadMoreModule interface gives
 * the activity the loadMoreModule it uses for paging.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class FireKnowledgeAdapter(layoutResId: Int): BaseQuickAdapter<SearchMultiEntity,BaseViewHolder>(layoutResId),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: SearchMultiEntity) {
        if (item.type == 3) {
            val entity = item as SearchC
            // The title row is hidden when lx is null or empty, so a bare prefix never shows.
            holder.setText(R.id.tv_title,"类型:"+entity.lx).setGone(R.id.tv_title,entity.lx.isNullOrEmpty())
                .setText(R.id.tv_content,entity.content)
        } else {
            val entity = item as SearchD
            holder.setText(R.id.tv_title,"类型:"+entity.lx).setGone(R.id.tv_title,entity.lx.isNullOrEmpty())
                .setText(R.id.tv_content,entity.content)
        }
    }

}
