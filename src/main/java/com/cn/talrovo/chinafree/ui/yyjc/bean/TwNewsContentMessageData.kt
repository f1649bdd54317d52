/*
 * Carries a news-style message: title, description, link and picture URL, all required.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class TwNewsContentMessageData(
    val title: String,
    val description: String,
    val url: String,
    val picUrl: String
)
