/*
 * Shows view type 5 results as chemical rows in item_search_e, filling in the name, symbol and
 * description, and opens the dangerous chemical detail screen by the item's id when tapped.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.dangerous.DangerousChemicalDetailActivity
import com.vincent.abcl.library_core.entity.SearchE
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchEProvider : BaseItemProvider<SearchMultiEntity>() {
    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.item_search_e

    override fun convert(
        helper: BaseViewHolder,
        data: SearchMultiEntity
    ) {
        // setText returns the same holder, so name, symbol and describe go into their three
        // TextViews in one chain.
        helper.setText(R.id.tv_whp_name, (data as SearchE).name)
            .setText(R.id.tv_whp_name_eng, (data as SearchE).symbol)
            .setText(R.id.tv_whp_info, (data as SearchE).describe)

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Only the id is handed over, not the name or description already shown in the row.
        DangerousChemicalDetailActivity.startDangerousChemical(
            context,
            (data as SearchE).id
        )
    }
}
