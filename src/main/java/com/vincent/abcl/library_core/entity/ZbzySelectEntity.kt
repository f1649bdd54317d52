package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZbzySelectEntity : Serializable {
    var type: Int = 0
    var name: String? = null
    var list: List<ZbzyBean>? = null
}
