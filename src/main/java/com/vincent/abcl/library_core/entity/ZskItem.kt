package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZskItem : Serializable {
    var mc: String? = null
    var fjxx: String? = null
}
