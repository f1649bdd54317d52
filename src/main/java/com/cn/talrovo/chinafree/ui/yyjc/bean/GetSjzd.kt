/*
 * Request body carrying a single code string.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class GetSjzd(
        val code: String
) {
}
