package com.vincent.abcl.library_core.entity

import java.io.Serializable

class SystemDict : Serializable {
    var id: String? = null
    var dict_key: String? = null
    var dict_value: String? = null
    var parent_id: String? = null
}
