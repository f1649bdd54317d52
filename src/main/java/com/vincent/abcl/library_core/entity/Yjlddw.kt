package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 应急联动单位 of a plan. */
class Yjlddw(
    var bz: String? = null,
    var deptId: String? = null,
    var dwdz: String? = null,
    var dwlxmc: String? = null,
    var dwmc: String? = null,
    var id: String? = null,
    var lxdh: String? = null,
    var lxr: String? = null,
    var yjfwnr: String? = null
) : Serializable {
    /** 单位类型: its name, as the plan's linkage units carry it. */
    val dwlx: String?
        get() = dwlxmc
}
