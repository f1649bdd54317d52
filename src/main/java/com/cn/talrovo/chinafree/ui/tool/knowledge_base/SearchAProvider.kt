package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.keyunit.KeyUnitActivity
import com.vincent.abcl.library_core.entity.SearchA
import com.vincent.abcl.library_core.entity.SearchMultiEntity

/**
 * Handles SearchA rows (type 1, 重点单位): unit name, address and phone; a tap opens the key-unit
 * details by id.
 */
class SearchAProvider : BaseItemProvider<SearchMultiEntity>() {
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_search_a

    override fun convert(
        helper: BaseViewHolder,
        data: SearchMultiEntity
    ) {
        data as SearchA
        helper.setText(R.id.tv_name, data.unit ?: "")
            .setText(R.id.tv_address, data.address ?: "")
            .setText(R.id.tv_mobile, data.mobile ?: "")
            .setGone(R.id.tv_mobile, data.mobile.isNullOrEmpty())
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchMultiEntity,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        context.startActivity(
            Intent(context, KeyUnitActivity::class.java).putExtra("id", (data as SearchA).id)
        )
    }
}
