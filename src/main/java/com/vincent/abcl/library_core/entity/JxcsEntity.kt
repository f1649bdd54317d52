package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 九小场所 (small-venue) record as listed. */
class JxcsEntity : Serializable {
    var id: String = ""
    var dwmc: String? = null
    var dwdz: String? = null
    var cslx: String? = null
    var cslxmc: String? = null
    var lxr: String? = null
    var lxdh: String? = null
    var xzqhdm: String? = null
    var xzqmc: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var dept_id: String? = null
    var dept_name: String? = null//所属机构
    var bz: String? = null

    /** The same place as the edit form saves it. */
    fun transformEntity(): JxcsSaveEntity = JxcsSaveEntity().also {
        it.id = id
        it.dwmc = dwmc
        it.dwdz = dwdz
        it.jxcslx = cslx
        it.lxr = lxr
        it.lxdh = lxdh
        it.xzqhdm = xzqhdm
        it.gis_x = gis_x
        it.gis_y = gis_y
        it.dept_id = dept_id
        it.bz = bz
    }
}
