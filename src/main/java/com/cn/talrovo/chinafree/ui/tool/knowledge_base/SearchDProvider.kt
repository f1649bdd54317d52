/*
 * Handles view type 4 results in the same item_search_b layout as types 2 and 3, showing the
 * SearchD content, and on tap repackages the item so the fire knowledge detail screen can take it.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchDProvider : BaseItemProvider<SearchMultiEntity>() {
    override val itemViewType: Int = 4

    override val layoutId: Int = R.layout.item_search_b

    override fun convert(
        helper: BaseViewHolder,
        data: SearchMultiEntity
    ) {
        helper.setText(R.id.tv_searchB, (data as SearchD).content)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // The detail screen takes a SearchC, so lx, content and fj are copied into a new one in
        // that order and tagged with 4 rather than 3.
        FireKnowledgeDetailsActivity.start(
            context,
            SearchC(
                (data as SearchD).lx,
                data.content,
                data.fj
            ),
            4
        )
    }
}
