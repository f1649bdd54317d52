package com.vincent.abcl.library_core.entity

import java.io.Serializable

class JqxxJycgData : Serializable {
    var id: String? = null
    var content: String? = null
    /** Rescue records of the page. */
    var records: List<Any>? = null
    /** Totals of the rescue results. */
    var tj: Tj? = null

    class Tj : Serializable {
        var yjyrs: String? = null
        var ysjczs: String? = null
        var ysjjzs: String? = null
        var yzyrs: String? = null
        var ysjmj: String? = null
    }
}
