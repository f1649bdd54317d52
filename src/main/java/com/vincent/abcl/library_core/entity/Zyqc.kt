package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Zyqc : Serializable {
    var id: String? = null
    var mc: String? = null
}
