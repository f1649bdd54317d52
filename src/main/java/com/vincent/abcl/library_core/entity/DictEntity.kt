/*
 * Models one dictionary row whose six string fields may all be null.
 */
package com.vincent.abcl.library_core.entity

data class DictEntity(
    val id: String?,
    val parent_id: String?,
    val parent_key: String?,
    val dict_key: String?,
    val dict_value: String?,
    val code: String?
) : SearchAble {
    /**
     * Supplies dict_value as the searchable text, returning null when dict_value is null.
     */
    override fun searchText(): String? {
        return dict_value
    }
}
