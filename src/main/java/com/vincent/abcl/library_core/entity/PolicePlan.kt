package com.vincent.abcl.library_core.entity

import java.io.Serializable

class PolicePlan : Serializable {
    var id: String? = null
    var ajdjbh: String? = null
    var ajlxmc: String? = null
    var czdxmc: String? = null
    var clgnmc: String? = null
    var cldjmc: String? = null
    var sl: String? = null
    var tz: String? = null
}
