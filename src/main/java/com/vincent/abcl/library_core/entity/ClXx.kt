package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ClXx : Serializable {
    var id: String? = null
    var clid: String? = null
    var clmc: String? = null
    var cphm: String? = null
    var clzzzt: String? = null
    var czzt: String? = null
    var cdsj: String? = null
    var dcsj: String? = null
    var fdsj: String? = null
    var tssj: String? = null
    var ddsj: String? = null
    var cssj: String? = null
    var pcmc: String? = null
    var dept_id: String? = null
    var dept_name: String? = null
    var ddgb: String? = null
    var cdrs: String? = null
}
