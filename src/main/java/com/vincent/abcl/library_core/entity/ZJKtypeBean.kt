package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZJKtypeBean : Serializable {
    var zjlx: String? = null
    var data: List<ExpertBean>? = null
}
