package com.vincent.abcl.library_core.entity

import java.io.Serializable

class MhdwSjt : Serializable {
    var id: String? = null
    var fjmc: String? = null
    var fjdz: String? = null
}
