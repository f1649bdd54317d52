/*
 * Immutable pair of fl and content strings; both must be passed, since neither has a default.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class SaveLogData(
        val fl : String,
        val content: String
)
