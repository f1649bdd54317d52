/*
 * Department record; RootEntity turns its optional children list into tree child nodes, and
 * isSelect is the one mutable field.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

class DeptEntity(
    val children: List<Children>?,
    val dept_name: String,
    val id: String,
    val parent_id: String,
    val xzqhdm: String,
    val xzqhmc: String,
    val area_number: String,
    var isSelect:Boolean = false
)
