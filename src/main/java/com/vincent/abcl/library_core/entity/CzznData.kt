package com.vincent.abcl.library_core.entity

import java.io.Serializable

class CzznData : Serializable {
    var id: String? = null
    var mc: String? = null
    var znnr: String? = null
}
