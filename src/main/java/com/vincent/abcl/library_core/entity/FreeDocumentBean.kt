package com.vincent.abcl.library_core.entity

import java.io.Serializable

class FreeDocumentBean : Serializable {
    var id: String? = null
    var lx: String? = null
    var wssj: String? = null
    var wsnr: String? = null
    var fkr: String? = null
}
