/*
 * Holds one dictionary entry as a data class, so equality and copying cover every field.
 */
package com.vincent.abcl.library_core.entity

/**
 * sort is typed Any, so it accepts a value of any non-null type.
 */
data class DictData (
    val code: String,
    val dictKey: String,
    val dictValue: String,
    val id: String,
    val isDeleted: Int,
    val isSealed: Int,
    val key: Int,
    val parentId: String,
    val parentKey: String,
    val parentName: String,
    val remark: String,
    val sort: Any,
    val title: String,
    val value: Int
)
