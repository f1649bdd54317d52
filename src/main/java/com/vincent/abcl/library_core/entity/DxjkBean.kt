/*
 * Data class carrying only a nullable id, so equality compares that id.
 */
package com.vincent.abcl.library_core.entity

data class DxjkBean(
    val id: String?)
