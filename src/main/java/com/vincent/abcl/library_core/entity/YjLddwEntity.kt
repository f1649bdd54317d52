package com.vincent.abcl.library_core.entity

/**
 * 领导单位 实体
 */
data class YjLddwEntity(val id: String,
                        val bqdm: String,
                        val bqmc: String,
                        val list: MutableList<YjLddwRyEntity>? = null)
