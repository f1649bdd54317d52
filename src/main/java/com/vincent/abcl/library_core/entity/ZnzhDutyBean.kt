package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZnzhDutyBean : Serializable {
    var xm: String? = null
    var yddh: String? = null
    var gwmc: String? = null
    var dept_name: String? = null
    /** Office phone. */
    var dh1: String? = null
}
