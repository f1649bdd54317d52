package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Zbqclb : Serializable {
    var dict_key: String? = null
    var dict_value: String? = null
    var number: String? = null
    var checked: Boolean = false
}
