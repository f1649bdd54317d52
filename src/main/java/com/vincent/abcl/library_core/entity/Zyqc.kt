package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Zyqc : Serializable {
    var id: String? = null
    var mc: String? = null
    // kind, count and remark of the reinforcing equipment
    var lxName: String? = null
    var sl: Int? = null
    var bz: String? = null
}
