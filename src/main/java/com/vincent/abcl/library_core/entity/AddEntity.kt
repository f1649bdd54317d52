/*
 * Wraps a single nullable id, with equality and copying supplied by the data class.
 */
package com.vincent.abcl.library_core.entity

data class AddEntity(
    val id: String?
)
