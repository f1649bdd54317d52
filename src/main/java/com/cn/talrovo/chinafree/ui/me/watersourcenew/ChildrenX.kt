/*
 * Department node whose name, xzqhdm and xzqhmc are nullable and default to empty, with a mutable
 * isSelect flag.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

class ChildrenX(
    val dept_name: String? = "",
    val id: String,
    val parent_id: String,
    val xzqhdm: String? = "",
    val xzqhmc: String? = "",
    var isSelect:Boolean = false
)
