package com.vincent.abcl.library_core.entity

import java.io.Serializable

class GwEntity : Serializable {
    var id: String? = null
    var gwmc: String? = null
    var gwdm: String? = null
    var dept_id: String? = null
}
