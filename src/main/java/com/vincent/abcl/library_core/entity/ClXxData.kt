package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ClXxData : Serializable {
    var clmc: String? = null
    var cphm: String? = null
    var clzzzt: String? = null
}
