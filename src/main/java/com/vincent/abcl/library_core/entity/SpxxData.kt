package com.vincent.abcl.library_core.entity

import java.io.Serializable

class SpxxData : Serializable {
    var id: String? = null
    var zqid: String? = null
    var splx: String? = null
    var sqly: String? = null
    var sqsj: String? = null
    var spyj: String? = null
    var spsj: String? = null
    var sxxx: String? = null
    var zt: String? = null
    var ztmc: String? = null
    var sqjgmc: String? = null
    var sqrymc: String? = null
    var spjgmc: String? = null
    var sprymc: String? = null
}
