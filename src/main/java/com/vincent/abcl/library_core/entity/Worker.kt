package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Worker : Serializable {
    var id: String = ""
    /** 真实姓名 shown in the duty table */
    var realName: String? = null
    var name: String? = null
    var userid: String? = null
    var xm: String? = null
    var yddh: String? = null
    var gw: String? = null
    var gwmc: String? = null
}
