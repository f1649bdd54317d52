package com.vincent.abcl.library_core.entity

import java.io.Serializable

class AroundBean : Serializable {
    var type: Int = 0
    var name: String? = null
    var addr: String? = null
    var lxdh: String? = null
    var len: String? = null
    var sydz: String? = null
    var symc: String? = null
    var qsxs: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var position: Int = 0
}
