package com.vincent.abcl.library_core.entity

import java.io.Serializable

class PersonnelSession : Serializable {
    var id: String? = null
    var name: String? = null
}
