package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 联动单位 ("ld") or 社会力量 ("lq") near an incident, with its distance. */
class LdlqData(
    var type: String?,
    var id: String?,
    var dwmc: String?,
    var dwdz: String?,
    var lxr: String?,
    var lxdh: String?,
    var gis_x: String?,
    var gis_y: String?,
    var bzlbdm: String?,
    var dept_id: String?,
    var yddh: String?,
    var dwlx: String?,
    var distance: Float?
) : Serializable
