package com.vincent.abcl.library_core.entity

import java.io.Serializable

class CarMonitoring : Serializable {
    var user_id: String? = null
    var clmc: String? = null
    var cphm: String? = null
    var cljc: String? = null
    var clzzztmc: String? = null
    var dept_name: String? = null
    var ztms: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var isCheck: Boolean = false
    var id: String? = null
    // position (longitude x, latitude y)
    var x: String? = null
    var y: String? = null
}
