package com.vincent.abcl.library_core.entity

import java.io.Serializable

class Sxxx : Serializable {
    var czlx: String? = null
    var content: String? = null
    var time: String? = null
    var links: List<SxhLx> = arrayListOf()
}
