package com.vincent.abcl.library_core.entity

import java.io.Serializable

class DocumentInfo : Serializable {
    var id: String? = null
    var zt: String? = null
    var fssj: String? = null
    var zlnr: String? = null
    var fkr: String? = null
    var jsz: String? = null
}
