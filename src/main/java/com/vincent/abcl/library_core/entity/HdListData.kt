package com.vincent.abcl.library_core.entity

import java.io.Serializable

class HdListData : Serializable {
    var id: String? = null
    var dz: String? = null
    var gis_y: String? = null
    var gis_x: String? = null
    var djmc: String? = null
    var nr: String? = null
    var lxmc: String? = null
    var mc: String? = null
    var kssj: String? = null
    var jssj: String? = null
    var XXDD: String? = null
    var ztmc: String? = null
    var bbcount: String? = null
    var item_1: String? = null
    var zt: String? = null
    var isRefreshMap: Boolean = false
}
