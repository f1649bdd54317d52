package com.vincent.abcl.library_core.entity

import java.io.Serializable

class HdSxxx : Serializable {
    var nr: String? = null
    var sj: String? = null
}
