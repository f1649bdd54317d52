/*
 * Holds one contact entry; only phone is nullable, and every other field is a non-null string.
 */
package com.vincent.abcl.library_core.entity

data class AddressBookBean(
    val account: String,
    val deptFullName: String,
    val deptId: String,
    val deptName: String,
    val id: String,
    val ryjbxxId: String,
    val xm: String,
    val phone: String?,
)
