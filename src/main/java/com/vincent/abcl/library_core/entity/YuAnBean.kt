package com.vincent.abcl.library_core.entity

import java.io.Serializable

class YuAnBean : Serializable {
    var id: String = ""
    var yamc: String? = null
    var sfqymc: String? = null
    var yalb: String? = null
    var yadjmc: String? = null
    var dwmc: String? = null
    var dept_name: String? = null
    var zzsj: String? = null
}
