package com.vincent.abcl.library_core.entity

import java.io.Serializable

class CaseBean : Serializable {
    var zqxx: CJXXData? = null
    var zzbList: List<ZzbInfo>? = null
    var carList: List<EquipmentVehicleBean>? = null
}
