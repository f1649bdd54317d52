package com.vincent.abcl.library_core.entity

import java.io.Serializable

class SCOrganEntity : Serializable {
    var id: String? = null
    var name: String? = null
}
