package com.vincent.abcl.library_core.entity

import java.io.Serializable

class AroundSelectEntity : Serializable {
    var type: String? = null
    var name: String? = null
    var list: List<AroundBean>? = null
}
