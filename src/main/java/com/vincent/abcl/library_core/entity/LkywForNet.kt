package com.vincent.abcl.library_core.entity

/**
 * 联勤业务批量处理
 */
data class LkywForNet(
    val total: Int?,
    val data: List<Lkyw>?
)
