/*
 * Immutable record: id is required, the eight other string fields may be null.
 */
package com.vincent.abcl.library_core.entity

data class BbxxData(
    val id: String,
    val ryid: String?,
    val ry_dept_name: String?,
    val clxx: String?,
    val bz: String?,
    val dept_id: String?,
    val dept_name: String?,
    val bbsj: String?,
    val fjxx: String?
)
