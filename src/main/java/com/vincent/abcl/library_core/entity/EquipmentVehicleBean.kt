package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 装备车辆 (vehicle) record, cf_zbclxx. */
class EquipmentVehicleBean(
    var sfzzc: Int = 1,
    var id: String? = null,
    var clmc: String? = null,
    var cphm: String? = null,
    var gpsbh: String? = null,
    var dthh: String? = null,
    var dept_id: String? = null,
    var dept_name: String? = null,
    var cllxdm: String? = null,
    var cldjdm: String? = null,
    var clztdm: String? = null,
    var clzzzt: String? = null,
    var clzzztmc: String? = null,
    var cllxmc: String? = null,
    var clgn: String? = null,
    var bz: String? = null,
    var clczsx: Int = 0
) : Serializable {
    var cljc: String? = null
    var clztmc: String? = null
}
