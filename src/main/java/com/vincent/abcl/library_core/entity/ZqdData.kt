package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZqdData : Serializable {
    var id: String? = null
    var mc: String? = null
    var dz: String? = null
    var ms: String? = null
    var sjmc: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
}
