package com.vincent.abcl.library_core.entity

import java.io.Serializable

class HdSxhNr : Serializable {
    var title: String? = null
    var nr: String? = null
    var fsr: String? = null
    var links: List<SxhLx>? = null
}
