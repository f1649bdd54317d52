package com.vincent.abcl.library_core.entity

import java.io.Serializable

class GuidanceDetailBean : Serializable {
    var id: String? = null
    var mc: String? = null
    var nr: String? = null
}
