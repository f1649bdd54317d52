package com.vincent.abcl.library_core.entity

import java.io.Serializable

class DpllxqData : Serializable {
    var id: String? = null
    var cdsj: String? = null
    var dcsj: String? = null
    var fdsj: String? = null
    var dept_name: String? = null
    var xjjgmc: String? = null
    var ry_sl: String? = null
    var cl_sl: String? = null
    var zb_sl: String? = null
    var mc: String? = null
    var pc_carnum: String? = null
    var pc_rynum: String? = null
    var list: List<DpllxqData>? = null
}
