/*
 * Request parameters holding xzqhdm and a keyword; the keyword may be left out and then defaults
 * to empty.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class GetSbyqqbZdTjList(
    val xzqhdm: String,
    val keyword: String = ""
)
