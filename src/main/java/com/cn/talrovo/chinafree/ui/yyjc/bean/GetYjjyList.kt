/*
 * Paged request for fl and xzqhdm, defaulting to an empty keyword, current 1 and size 10.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class GetYjjyList(
        val fl: String,
        val xzqhdm: String,
        val keyword: String = "",
        val current: Int = 1,
        val size: Int = 10
) {
}
