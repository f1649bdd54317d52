package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 装备车辆 of a plan. */
class Zbclxxe(
    var bz: String? = null,
    var cdzbmc: String? = null,
    var cllxdm: String? = null,
    var cllxmc: String? = null,
    var cphm: String? = null,
    var deptName: String? = null,
    var id: String? = null,
    var deptId: String? = null
) : Serializable {
    var clmc: String? = null
    var clgnmcs: String? = null
}
