package com.vincent.abcl.library_core.entity

import java.io.Serializable

class PoliceBean : Serializable {
    var id: String? = null
    var sfdz: String? = null
    var bjsj: String? = null
    var ajlxmc: String? = null
}
