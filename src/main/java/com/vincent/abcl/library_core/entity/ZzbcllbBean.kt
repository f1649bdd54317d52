package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZzbcllbBean : Serializable {
    var id: String? = null
    var clmc: String? = null
    var cphm: String? = null
}
