package com.vincent.abcl.library_core.entity

import java.io.Serializable

class CJXXData : Serializable {
    var id: String? = null
    var ajlx: String = ""
    var clxx: List<ClXx> = arrayListOf()
    var sfdz: String? = null
    var rsmj: Int = 0
    var gis_x: String? = null
    var gis_y: String? = null
    var rybks: Int = 0
    var ajztbh: String? = null
    var ajdjbh: String? = null
    var byhm: String? = null
    var bz: String? = null
    var ywqkbh: String = ""
    var jzjglxdm: String = ""
    var bjsj: String? = null
    var rslc: Int = 0
    var cf_zqxx_id: String? = null
    var cjxx: String? = null
    var ajlxmc: String? = null
    var zy: Boolean? = null
    var xzqdm: String? = null
    var czdx: String? = null
    var dept_id1: String? = null
    var ajztmc: String? = null
    var bjfsdm: String? = null
    var bjr: String? = null
    var lxdh: String? = null
    var hblxxx: List<Hblxxx>? = null
    var ajdjmc: String? = null
    var czdxmc: String? = null
    var dept_id: String? = null
    var dept_name: String? = null
    var jgmc: String? = null
    var mhdwmc: String? = null
    var sxxx: String? = null
    var deptname: String? = null
    var lasj: String? = null
}
