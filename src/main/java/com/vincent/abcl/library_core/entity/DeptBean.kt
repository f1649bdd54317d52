/*
 * Describes a department tree node, with nullable child departments and a reassignable personnel
 * list.
 */
package com.vincent.abcl.library_core.entity

class DeptBean(
    val children: List<DeptBean>?,
    val childrenSize: Int,
    val id: String,
    val parentId: String,
    val dept_name: String,
    var childrenPerson: List<PersonnelBean>?
)
