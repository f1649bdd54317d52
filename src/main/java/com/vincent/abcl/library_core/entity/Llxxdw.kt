package com.vincent.abcl.library_core.entity

/**
 * 活动信息详情，各个单位信息
 */
data class Llxxdw(
    val dept_id: String?,
    val dept_name: String?,
    val xh: String?,
    val cls: String?,
    val rys: String?,
    val zs: String?
)
