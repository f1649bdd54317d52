/*
 * Data holder in which no field is nullable; qqjg is a Long, and zycls and zyqcs carry lists of
 * Zycl and Zyqc.
 */
package com.vincent.abcl.library_core.entity

data class ReinforceBean(
    val id: String,
    val jjdd: String,
    val jjsj: String,
    val lxdh: String,
    val lxr: String,
    val qqjg: Long,
    val qqlxdh: String,
    val zycls: List<Zycl>,
    val zyqcs: List<Zyqc>
)
