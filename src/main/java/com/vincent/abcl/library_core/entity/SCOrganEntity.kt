package com.vincent.abcl.library_core.entity

import java.io.Serializable

class SCOrganEntity : Serializable {
    var id: String? = null
    var name: String? = null
    /** region code and name as the dictionary gives them */
    var dict_key: String? = null
    var dict_value: String? = null
}
