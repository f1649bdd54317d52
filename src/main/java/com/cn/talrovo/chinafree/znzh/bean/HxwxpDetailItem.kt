/*
 * Pairs a title with its content text, both non-null strings.
 */
package com.cn.talrovo.chinafree.znzh.bean

data class HxwxpDetailItem(val title: String,
                      val content: String)
