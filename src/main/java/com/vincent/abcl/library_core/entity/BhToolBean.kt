/*
 * Only isSelected is mutable; data defaults to null, isSelected to false.
 */
package com.vincent.abcl.library_core.entity

data class BhToolBean(
    val icon: Int?,
    val title: String?,
    val content: String?,
    val plotType: Int,
    val data: Any? = null,
    var isSelected: Boolean? = false,
)
