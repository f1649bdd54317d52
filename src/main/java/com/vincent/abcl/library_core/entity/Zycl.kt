package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Zycl : Serializable {
    var id: String? = null
    var clmc: String? = null
}
