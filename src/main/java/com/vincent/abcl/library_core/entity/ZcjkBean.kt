package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZcjkBean : Serializable {
    var id: String? = null
}
