package com.vincent.abcl.library_core.entity

import java.io.Serializable

class XzqhData : Serializable {
    var xzqhmc: String? = null
    var count: String? = null
    /** Region code. */
    var xzqdm: String? = null
}
