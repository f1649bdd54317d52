package com.vincent.abcl.library_core.entity

/**
 * 单页列表数据源
 */
data class PageData<T>(
    val total: Int,
    val size: Int,
    val current: Int,
    val pages: Int,
    var records: List<T>?
)
