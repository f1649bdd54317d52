/*
 * Wraps a DeptEntity as the top level of an expandable BaseExpandNode tree, making one collapsed
 * SecondEntity child per entry in its children.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class RootEntity(var entity: DeptEntity) : BaseExpandNode() {
    /**
     * Built once at construction, so reassigning entity later leaves it unchanged; null children
     * gives an empty list, not null.
     */
    override val childNode: MutableList<BaseNode>? = getChildNodes()
    private fun getChildNodes(): MutableList<BaseNode>? {
        val childNode: MutableList<BaseNode> = ArrayList()
        entity.children?.let {
            for(item in it) {
                val fourthNode = SecondEntity(item)
                fourthNode.isExpanded = false
                childNode.add(fourthNode)
            }
        }
        return childNode
    }

}
