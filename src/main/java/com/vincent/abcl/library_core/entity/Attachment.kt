package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Attachment : Serializable {
    var id: String? = null
    var name: String? = null
    var url: String? = null
}
