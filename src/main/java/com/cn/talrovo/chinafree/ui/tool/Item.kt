package com.cn.talrovo.chinafree.ui.tool

/**
 * 工具项
 */
data class Item(val icon: Int, val name: String)
