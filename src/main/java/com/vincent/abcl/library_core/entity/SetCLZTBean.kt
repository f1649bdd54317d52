package com.vincent.abcl.library_core.entity

import java.io.Serializable

class SetCLZTBean : Serializable {
    var upclxx: String? = null
}
