package com.vincent.abcl.library_core.entity

/*
 * 警务工作案件信息
 */
data class LxTjData(
    val count: String?,
    val ajlx: String?,
    val ajlxmc: String?
)
