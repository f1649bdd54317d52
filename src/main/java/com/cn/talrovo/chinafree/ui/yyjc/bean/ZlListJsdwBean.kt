/*
 * Holds one jsdwid/jsdwmc entry with qssj, qszt and zlid; only id is non-null.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class ZlListJsdwBean(
    val id: String,
    val jsdwid: String?,
    val jsdwmc: String?,
    val qssj: String?,
    val qszt: String?,
    val zlid: String?
)
