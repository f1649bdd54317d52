package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 人员 (personnel) record, cf_ryjbxx. */
class PersonnelBean(
    var id: String? = null,
    var userid: String? = null,
    var xm: String? = null,
    var xb: String? = null,
    var xbdm: String? = null,
    var yddh: String? = null,
    var bgdh: String? = null,
    var txdz: String? = null,
    var dept_id: String? = null,
    var dept_name: String? = null,
    var sjszbmid: String? = null,
    var bmmc: String? = null,
    var gw: String? = null,
    var gwdm: String? = null,
    var zw: String? = null,
    var zwdm: String? = null,
    var zwqkdm: String? = null,
    var gpsbh: String? = null,
    var isCheck: Boolean = false,
    var fjtp: String? = null
) : ProviderMultiEntity(), Serializable {
    // Rows of the personnel list (ManagementActivity) use the person provider.
    override fun getType() = PERSON
}
