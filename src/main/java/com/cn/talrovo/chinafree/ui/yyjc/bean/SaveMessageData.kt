/*
 * Wraps a single params string, and being a data class it compares and copies by that value.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class SaveMessageData(val params: String)
