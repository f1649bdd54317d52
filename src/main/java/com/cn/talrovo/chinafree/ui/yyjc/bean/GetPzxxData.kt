/*
 * Request body carrying a single key string.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class GetPzxxData(
        val key: String
) {
}
