package com.vincent.abcl.library_core.entity

import java.io.Serializable

class HandoverData : Serializable {
    var id: String? = null
    var name: String? = null
    var value: String? = null
}
