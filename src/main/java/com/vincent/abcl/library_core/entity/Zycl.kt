package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Zycl : Serializable {
    var id: String? = null
    var clmc: String? = null
    // kind (功能), grade (等级), count and remark of the reinforcing vehicles
    var gnName: String? = null
    var djName: String? = null
    var sl: Int? = null
    var bz: String? = null
}
