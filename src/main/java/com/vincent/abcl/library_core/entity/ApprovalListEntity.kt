package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ApprovalListEntity : Serializable {
    var id: String? = null
    var mc: String? = null
    var yjlx: String? = null
    var yjnr: String? = null
    var fbsj: String? = null
    var ywxzt: Int = 0
}
