package com.vincent.abcl.library_core.entity

import java.io.Serializable

class FljqtjData : Serializable {
    var dict_key: String? = null
    var dict_value: String? = null
    var count: Int = 0
}
