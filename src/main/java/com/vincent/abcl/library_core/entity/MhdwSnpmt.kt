package com.vincent.abcl.library_core.entity

import java.io.Serializable

class MhdwSnpmt : Serializable {
    var mc: String? = null
    var lcs: String? = null
    var fjdz: String? = null
}
