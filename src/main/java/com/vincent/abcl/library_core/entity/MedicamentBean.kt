package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 器材药剂 (equipment / medicament) stock record. */
class MedicamentBean(
    var id: String? = null,
    var zbmc: String? = null,
    var zblxdm: String? = null,
    var zblxmc: String? = null,
    var dept_id: String? = null,
    var dept_name: String? = null,
    var ggxh: String? = null,
    var zbsl: Int = 0,
    var sykysl: String? = "0",
    var jldw: String? = null,
    var zbzt: String? = null,
    var zbztmc: String? = null,
    var sccj: String? = null,
    var scrq: String? = null,
    var xh: Int = 0,
    var cfwz: String? = null,
    var bz: String? = null,
    var zblb: String? = null,
    var zblbmc: String? = null,
    var create_time: String? = null,
    var create_user: String? = null,
    var update_time: String? = null,
    var update_user: String? = null,
    var fjtp: String? = null
) : ProviderMultiEntity(), Serializable {
    // Rows of the equipment list (ManagementActivity) use the drug provider.
    override fun getType() = DRUG

    var jldwmc: String? = null//计量单位名称
    var cphm: String? = null//所在车辆车牌号
    var selectType: Int = 0//1 药剂, otherwise 器材
}
