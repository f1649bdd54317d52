package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqxxZqsbData : Serializable {
    var sfdz: String? = null
    var ajdjmc: String? = null
    var ajlxmc: String? = null
    var html: String? = null
}
