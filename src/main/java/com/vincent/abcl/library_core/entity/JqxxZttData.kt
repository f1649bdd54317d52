package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqxxZttData : Serializable {
    var list: List<ZttData>? = null
    /** Maps of the page. */
    var records: List<ZttData>? = null
}
