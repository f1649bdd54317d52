/*
 * Data holder in which every field is nullable, including the MedicamentBean list, so any value
 * may be absent.
 */
package com.vincent.abcl.library_core.entity

data class QiXieBean(
    val deptName: String?,
    val fullName: String?,
    val id: String?,
    val total: String?,
    val x: String?,
    val list: List<MedicamentBean>?,
    val y: String?
)
