package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZzbRyClInfo : Serializable {
    var mc: String? = null
    var hh: String? = null
    var pdh: String? = null
    var lxdh: String? = null
    var zzbcl: String? = null
    var zzbry: String? = null
}
