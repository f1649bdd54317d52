/*
 * Describes a named attribute with its allowed values; only value is mutable, and it starts null.
 */
package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WaterAttribute(
    val attribute: String,
    val isRequired: Boolean,
    val name: String,
    val type: Int,
    val unit: String,
    val values: List<Value>,
    var value: Any? = null
) : MultiItemEntity {
    /**
     * Returns type unchanged, so the multi-type adapter picks each row's layout by type.
     */
    override val itemType: Int
        get() = type

}
