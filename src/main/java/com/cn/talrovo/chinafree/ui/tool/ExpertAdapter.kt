/*
 * Expandable two-level list. getItemType maps ExpertGroupBean rows to 1, handled by FirstProvider,
 * and every other node to 2, which goes to SecondProvider.
 */
package com.cn.talrovo.chinafree.ui.tool

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.vincent.abcl.library_core.entity.ExpertGroupBean

/**
 * 专家库适配器
 */
class ExpertAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(FirstProvider())
        addNodeProvider(SecondProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val groupBean = data[position]
        return when (groupBean) {
            is ExpertGroupBean -> 1
            else -> 2
        }
    }
}
