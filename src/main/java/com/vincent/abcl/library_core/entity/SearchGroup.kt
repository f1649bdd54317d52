/*
 * Group header among search results; type stays 0 because its setter is private.
 */
package com.vincent.abcl.library_core.entity

/**
 * 检索分组对象
 */
data class SearchGroup(
    val text: String,//分组名称
    var hasMore: Boolean = true
) : SearchMultiEntity() {
    override var type: Int = 0
        private set
}
