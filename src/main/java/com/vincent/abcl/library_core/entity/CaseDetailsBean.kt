package com.vincent.abcl.library_core.entity

import java.io.Serializable

class CaseDetailsBean : Serializable {
    var id: String? = null
    var title: String? = null
    var content: String? = null
}
