package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 速报员/轻骑兵 (quick reporter) record. */
class SQInfo : Serializable {
    var id: String? = null
    var mc: String? = null
    var lx: String? = null
    var xb: String? = null
    var nl: String? = null
    var jb: String? = null
    var sfz: String? = null
    var lxdh: String? = null
    var lxdh2: String? = null
    var dz: String? = null
    var xzqhdm: String? = null
    var dept_id: String? = null
    var dept_name: String? = null
    var ryzt: String? = null
    var yjb: String? = null
    var yjbzt: String? = null
    var sfxz: String? = null
    var gj: String? = null
    var qxtx: String? = null
    var mj: String? = null
    var dzxf: String? = null
    var zbpftj: String? = null
    var zbqd: String? = null
    var zhy: String? = null
    var zhylxdh: String? = null
    var bz: String? = null

    /** 人员状态: ZC 正常, JP 解聘 (as the list filters them); other codes as they are. */
    fun getRyztText(): String = when (ryzt) {
        "ZC" -> "正常"
        "JP" -> "解聘"
        else -> ryzt ?: ""
    }

    /** 类型: 01 速报员, 02 轻骑兵. */
    fun getLxText(): String = when (lx) {
        "01" -> "速报员"
        "02" -> "轻骑兵"
        else -> lx ?: ""
    }

    /** 应急包状态: 1 已配发, 0 未配发. */
    fun getYjbztText(): String = when (yjbzt) {
        "1" -> "已配发"
        "0" -> "未配发"
        else -> yjbzt ?: ""
    }
}
