/*
 * Renders view type 3 results with the shared item_search_b layout, putting the SearchC content
 * into tv_searchB, and opens the fire knowledge detail screen with the tapped item.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchCProvider : BaseItemProvider<SearchMultiEntity>() {
    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.item_search_b

    override fun convert(
        helper: BaseViewHolder,
        data: SearchMultiEntity
    ) {
        helper.setText(R.id.tv_searchB, (data as SearchC).content)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Passes the original SearchC together with the code 3; SearchDProvider opens the same
        // screen with 4.
        FireKnowledgeDetailsActivity.start(context, data as SearchC, 3)
    }
}
