/*
 * Holds a dictionary entry together with its child entries.
 */
package com.vincent.abcl.library_core.entity

/**
 * Children are the flat DictData type, so nesting stops one level down; equality also compares the
 * children list.
 */
data class DictResult (
    val children: List<DictData>,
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
