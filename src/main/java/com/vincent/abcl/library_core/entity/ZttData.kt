package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ZttData : Serializable {
    var name: String? = null
    var upload_time: String? = null
    var lydwmc: String? = null
    /** Path of the map file. */
    var link: String? = null
}
