package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZzbRyClInfo : Serializable {
    var mc: String? = null
    var hh: String? = null
    var pdh: String? = null
    var lxdh: String? = null
    var zzbcl: List<EquipmentVehicleBean>? = null//关联车辆
    var zzbry: List<PersonnelBean>? = null//人员构成
}
