package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/** 专家 (expert) leaf of the expert tree. */
class ExpertBean : BaseNode(), Serializable {
    private var name: String? = null
    private var iphone: String? = null
    var zjlx: String? = null

    fun getName(): String? = name
    fun getIphone(): String? = iphone

    override val childNode: MutableList<BaseNode>? = null
}
