package com.vincent.abcl.library_core.entity

import java.io.Serializable

class DangerousChemiacalDetailBean : Serializable {
    var id: String? = null
    var mc: String? = null
    var ywmc: String? = null
    var jj: String? = null
    var xz: String? = null
    var zz: String? = null
    var jycs: String? = null
    var fhcs: String? = null
    var czcs: String? = null
    var ccff: String? = null
    var xlcl: String? = null
    var yszysx: String? = null
    var bz: String? = null
}
