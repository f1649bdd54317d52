package com.vincent.abcl.library_core.entity

import com.vincent.abcl.library_core.http.ResponseBean

/**
 * 分页数据
 */
data class PageEntity<T>(
    var size: Int,
    var current: Int,
    var pages: Int
) : ResponseBean<List<T>>()
