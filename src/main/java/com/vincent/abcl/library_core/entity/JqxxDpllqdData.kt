package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqxxDpllqdData : Serializable {
    var list: List<DpllData>? = null
}
