package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Value : Serializable {
    var key: String? = null
    var value: String? = null
    var isDefault: Boolean = false
}
