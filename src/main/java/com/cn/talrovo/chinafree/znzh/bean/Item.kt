/*
 * Pairs an Int icon value with a name; equality compares both.
 */
package com.cn.talrovo.chinafree.znzh.bean

data class Item(val icon: Int, val name: String)
