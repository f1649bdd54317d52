package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqtjData : Serializable {
    var total: String? = null
    /** Counts per incident type (ajlx). */
    var lx: List<JqtjLx>? = null
    var xzqh: List<XzqhData>? = null
}
