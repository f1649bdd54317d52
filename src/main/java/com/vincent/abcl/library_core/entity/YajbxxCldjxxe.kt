package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 预案车辆调集: one vehicle type of a plan with its count and vehicles. */
class YajbxxCldjxxe(
    var bz: String? = null,
    var count: Int? = null,
    var cdzbmc: String? = null,
    var cllxdm: String? = null,
    var cllxmc: String? = null,
    var zzr: String? = null,
    var deptId: String? = null,
    var deptName: String? = null,
    var yaid: String? = null,
    var yabh: MutableList<String?>? = null,
    var zbclxxe: List<Zbclxxe>? = null
) : Serializable {
    var cdzbdm: String? = null
    /** 出动车辆数: the count of the type's vehicles. */
    val cdcls: Int?
        get() = count
    var czyxm: String? = null

    val zbclxxes: List<Zbclxxe>?
        get() = zbclxxe

    /** Plan numbers joined for display. */
    val yaidArray: String
        get() = yabh?.filterNotNull()?.joinToString(",") ?: ""
}
