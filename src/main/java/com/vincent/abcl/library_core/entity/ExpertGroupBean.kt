package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** 专家类型 group of the expert tree. */
class ExpertGroupBean(private val name: String?) : BaseExpandNode() {
    fun getName(): String? = name

    override val childNode: MutableList<BaseNode>? = ArrayList()
}
