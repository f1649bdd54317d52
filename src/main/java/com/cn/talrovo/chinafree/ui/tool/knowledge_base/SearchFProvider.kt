/*
 * Renders view type 6 results in item_search_a, reusing its name and address fields for the
 * SearchF address and date, and opens the case sample screen by id when tapped.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SearchF
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchFProvider : BaseItemProvider<SearchMultiEntity>() {
    override val itemViewType: Int = 6

    override val layoutId: Int = R.layout.item_search_a

    override fun convert(
        helper: BaseViewHolder,
        data: SearchMultiEntity
    ) {
        // tv_mobile has no SearchF value to show, so setGone hides it instead of leaving it blank.
        helper.setText(R.id.tv_name, (data as SearchF).address)
            .setText(R.id.tv_address, data.date)
            .setGone(R.id.tv_mobile, true)

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        CaseSampleActivity.start(
            context,
            (data as SearchF).id
        )
    }
}
