package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Xzcz : Serializable {
    var id: String? = null
    var dict_key: String? = null
    var dict_value: String? = null
    // name, and whether it is ticked in the picker
    var mc: String? = null
    var isSelect: Boolean = false
}
