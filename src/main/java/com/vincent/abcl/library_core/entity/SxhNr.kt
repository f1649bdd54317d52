package com.vincent.abcl.library_core.entity

import java.io.Serializable

class SxhNr : Serializable {
    var text: String? = null
    var lx: String? = null
    var links: List<SxhLx> = arrayListOf()
}
