package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 联动单位 (ld) and 社会力量 (lq) as the server sends them. */
class LdlqForNetData : Serializable {
    var ld: List<Item>? = null
    var lq: List<Item>? = null
    /** 联动单位 listed under the 社会力量 types (bzlbdm), as the address book shows them. */
    var ldToLqType: List<Item>? = null

    class Item : Serializable {
        var id: String? = null
        var dwmc: String? = null
        var dwdz: String? = null
        var dwlx: String? = null
        var bzlbdm: String? = null
        var lxr: String? = null
        var lxdh: String? = null
        var yddh: String? = null
        var dept_id: String? = null
        var gis_x: String? = null
        var gis_y: String? = null
    }
}
