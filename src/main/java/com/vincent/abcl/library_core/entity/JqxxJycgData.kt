package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqxxJycgData : Serializable {
    var id: String? = null
    var content: String? = null
}
