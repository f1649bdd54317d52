/*
 * Department choice holding dept_name, id, xzqhdm and xzqhmc, compared by value.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

data class SelectDept(
    val dept_name: String,
    val id: String,
	val xzqhdm: String,
    val xzqhmc: String
)
