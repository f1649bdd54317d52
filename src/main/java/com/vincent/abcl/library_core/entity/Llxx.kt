package com.vincent.abcl.library_core.entity

/**
 * 活动信息
 */
data class Llxx(
    val xqxx: String?,
    val record: List<Llxxdw>?
)
