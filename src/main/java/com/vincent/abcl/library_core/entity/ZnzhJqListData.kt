package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZnzhJqListData : Serializable {
    var id: String? = null
    var ajztbh: String? = null
    var ajlx: String? = null
    /** Scenario code, e.g. "QX_DZ" for an earthquake. */
    var cjdm: String? = null
    var ajlxmc: String? = null
    var xydjdm: String? = null
    var ajdjbh: String? = null
    var sfdz: String? = null
    var swqk: String? = null
    var bjsj: String? = null
    var ajztmc: String? = null
    var jg_area_name: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
}
