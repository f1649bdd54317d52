/*
 * Describes one tree node; children holds nested nodes of this same type.
 */
package com.vincent.abcl.library_core.entity

data class MaintainData(val icon: String?, val key: String, val mc: String, val show: Boolean, val children: MutableList<MaintainData>?)
