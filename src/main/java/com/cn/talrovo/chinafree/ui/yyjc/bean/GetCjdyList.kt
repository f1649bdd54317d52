/*
 * Paged request for fl with an optional keyword, defaulting to current 1 and size 10.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class GetCjdyList(
        val fl: String,
        val keyword:String = "",
        val current: Int = 1,
        val size: Int = 10
) {
}
