/*
 * Holds one fkdw/fknr/fkr entry; every field is non-null and defaults to an empty string.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class ZlSxhBean(
    val fkdw: String = "",
    val fkdwid: String = "",
    val fknr: String = "",
    val fkr: String = "",
    val fkrid: String = "",
    val fksj: String = "",
    val id: String = ""
)
