/*
 * Middle tree level: wraps a Children item and makes one collapsed ThirdEntity node per entry in
 * its children.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class SecondEntity(var entity: Children) : BaseExpandNode() {

    /**
     * Filled once when constructed; a null children list yields an empty, non-null list.
     */
    override val childNode: MutableList<BaseNode>? = getChildNodes()
    private fun getChildNodes(): MutableList<BaseNode>? {
        val childNode: MutableList<BaseNode> = ArrayList()
        entity.children?.let {
            for(item in it) {
                val thridNode = ThirdEntity(item)
                thridNode.isExpanded = false
                childNode.add(thridNode)
            }
        }

        return childNode
    }

}
