package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JxcsSaveEntity : Serializable {
    var id: String? = null
    var dwmc: String? = null
    var dwdz: String? = null
    var jxcslx: String? = null
    var lxr: String? = null
    var lxdh: String? = null
    var xzqhdm: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var dept_id: String? = null
    var bz: String? = null
}
