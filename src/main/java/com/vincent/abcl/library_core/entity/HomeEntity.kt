/*
 * Item with icon, name, description, nullable visibility flag and untyped extra data.
 */
package com.vincent.abcl.library_core.entity

data class HomeEntity(
    val id: String?,
    val icon: String?,
    val name: String?,
    val desc: String?,
    val isShow: Boolean?,
    val extraData: Any?
)
