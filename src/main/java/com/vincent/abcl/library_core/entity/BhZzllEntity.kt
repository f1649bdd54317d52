package com.vincent.abcl.library_core.entity

/**
 * 保护组织力量返回
 */
data class BhZzllEntity(
        val id: String?,
        val type: String?,
        val dept_id: String?,
        val dept_name: String?,
        val clid: String?,
        val clmc: String?,
        val cljc: String?,
        val cphm: String?,
        val zdcount: Int?,
        val ddcount: Int?,
        val dzcount: Int?,
        val clcount: Int?,
        val rycount: Int?,
        val children: MutableList<BhZzllEntity>? = null,
        var isExpand: Boolean = false,
        var isChecked: Boolean = false,
        var biaohuiEntity: BiaohuiEntity? = null)
