package com.vincent.abcl.library_core.entity

import java.io.Serializable

class MhdwWxp : Serializable {
    var wxpjb: String? = null
    var wxplbmc: String? = null
    var wxpmc: String? = null
    var wxpsl: String? = null
    var jsfzr: String? = null
    var jsfzrdh: String? = null
    var wxpyt: String? = null
    var wxpzt: String? = null
    var ccwz: String? = null
    var bz: String? = null
}
