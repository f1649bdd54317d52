package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Czznzs : Serializable {
    var id: String? = null
    var mc: String? = null
    var czdxmc: String? = null
    var znlxmc: String? = null
}
