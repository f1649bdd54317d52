package com.vincent.abcl.library_core.entity

import java.io.Serializable

class PersonMonitoring : Serializable {
    var user_id: String? = null
    var mc: String? = null
    var zw: String? = null
    var gw: String? = null
    var dept_name: String? = null
    var hcms: String? = null
    var xlztms: String? = null
    var hcztms: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var isCheck: Boolean = false
    var id: String? = null
}
