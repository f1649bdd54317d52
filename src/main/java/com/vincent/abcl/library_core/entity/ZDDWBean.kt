package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZDDWBean : Serializable {
    var id: String? = null
    var dwmc: String? = null
    var dwdh: String? = null
    var dwdz: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var aqzrr: String? = null
    var aqzrrdh: String? = null
    var distance: String? = null
    var yacount: String? = null
    var zxjl: String? = null
    var ldlx: String? = null
}
