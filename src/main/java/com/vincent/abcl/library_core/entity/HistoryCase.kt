package com.vincent.abcl.library_core.entity

/**
 * Only ajztbh and isAdd are non-null; rybks and rsmj default to Int zero, and bjsj is a Long
 * value, unlike the String createTime.
 */
data class HistoryCase (
    val ajdjbhValue: String?, // 案件登记编号
    val ajlxValue: String?, // 案件类型
    val createTime: String?, // 案件时间
    val rybks: Int, // 人员编码总数
    val rsmj: Int, // 人数码总数
    val bjsj:Long, //案事件开始时间
    val id: String?,
    val lxdh: String?, // 联系电话
    val mainDeptName: String?, // 主办单位
    val sfdz: String?, // 是否刑案
    val ajztbhValue: String?, // 案件状态
    val ajztbh: String,
    val isAdd: Boolean, // 是否新维护的数据
)
