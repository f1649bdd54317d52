/*
 * Wraps one tips string and compares by value, as a data class.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

data class RefreshListData(val tips: String)
