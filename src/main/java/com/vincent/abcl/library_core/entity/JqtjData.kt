package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqtjData : Serializable {
    var total: String? = null
    var xzqh: List<XzqhData>? = null
}
