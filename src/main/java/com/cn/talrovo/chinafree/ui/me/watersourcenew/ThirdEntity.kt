/*
 * Wraps a ChildrenX as an expandable tree node whose child list is null, so it acts as a leaf.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ThirdEntity(var entity: ChildrenX) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>? = null
}
