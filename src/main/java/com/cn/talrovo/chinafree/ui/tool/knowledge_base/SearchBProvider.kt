/*
 * Binds view type 2 search results into item_search_b, showing the SearchB describe text. On tap
 * it parses the item's JSON into a PolicePlan and opens the plan query screen.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.plan.QueryPlanActivity
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.PolicePlan
import com.vincent.abcl.library_core.entity.SearchB
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchBProvider : BaseItemProvider<SearchMultiEntity>() {
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_search_b

    override fun convert(
        helper: BaseViewHolder,
        data: SearchMultiEntity
    ) {
        helper.setText(R.id.tv_searchB, (data as SearchB).describe)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Smart-casts data for the rest of the method. It sits outside the try, so a non-SearchB
        // item throws here instead of showing the toast.
        data as SearchB
        try {
            val plan = Gson().fromJson(data.json, PolicePlan::class.java)
            QueryPlanActivity.start(context, plan)
        } catch (e: Exception) {
            EasyToast.DEFAULT.show("查询数据有误，无法查看详情")
        }


    }
}
