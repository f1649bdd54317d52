package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZzbInfo : Serializable {
    var id: String? = null
    var mc: String? = null
    var hh: String? = null
    var pdh: String? = null
    var lxdh: String? = null
}
