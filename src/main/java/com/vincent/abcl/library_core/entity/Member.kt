package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Member : Serializable {
    var id: String? = null
    var name: String? = null
}
