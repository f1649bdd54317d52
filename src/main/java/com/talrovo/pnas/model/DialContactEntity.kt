/*
 * Holds one dial contact: number, optional name, group flag, and untyped extra data.
 */
package com.talrovo.pnas.model

data class DialContactEntity(
    val number: String,
    val name: String?,
    val isGroup: Boolean,
    val data: Any?
)
