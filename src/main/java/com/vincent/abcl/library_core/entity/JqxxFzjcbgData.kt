package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqxxFzjcbgData : Serializable {
    var id: String? = null
    var title: String? = null
    var kssj: String? = null
    var content: String? = null
    var jczs: String? = null
}
