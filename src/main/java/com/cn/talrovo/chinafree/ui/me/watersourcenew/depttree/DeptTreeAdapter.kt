/*
 * Maps each tree node to one of three row providers by its entity class. All the providers get the
 * same type flag, so every level labels its rows the same way.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew.depttree

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.ui.me.watersourcenew.RootEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SecondEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.ThirdEntity

class DeptTreeAdapter: BaseNodeAdapter {

     var type=0

    constructor(type: Int) {
        this.type = type
        addNodeProvider(FirstProvider(type))
        addNodeProvider(SecondProvider(type))
        addNodeProvider(ThirdProvider(type))
    }

    /**
     * Each return value matches one provider's itemViewType: RootEntity gives 1, SecondEntity
     * gives 2 and ThirdEntity gives 3. Any other node gets -1, which no registered provider
     * handles.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        if (item is RootEntity) {
        return 1
    }
        if (item is SecondEntity) {
        return 2
    }
        if (item is ThirdEntity) {
        return 3
    }
        return -1
}

    val EXPAND_COLLAPSE_PAYLOAD = 110

}
