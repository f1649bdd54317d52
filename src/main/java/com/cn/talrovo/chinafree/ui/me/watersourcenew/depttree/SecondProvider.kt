/*
 * Reuses the first level's binding for second-level rows. Tapping one of these rows expands it and
 * collapses the other expanded nodes, like an accordion.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew.depttree

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SecondEntity

class SecondProvider(type: Int): FirstProvider(type) {
    override val itemViewType: Int
        get() =2

    override val layoutId: Int
        get() =R.layout.item_dep_tree_second

    /**
     * No EXPAND_COLLAPSE_PAYLOAD is passed here, so the arrow is not animated by the payload bind.
     * A node that is not a SecondEntity makes the cast throw.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val entity = data as SecondEntity
        if (entity.isExpanded  ) {
            getAdapter()!!.collapse(position)
        } else {
            getAdapter()!!.expandAndCollapseOther(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        super.convert(helper, item)

    }

}
