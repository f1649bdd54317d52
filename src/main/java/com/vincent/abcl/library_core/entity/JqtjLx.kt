package com.vincent.abcl.library_core.entity

import java.io.Serializable

/**
 * Incident count of one incident type (ajlx, e.g. "10000" fire) in a statistics answer.
 */
class JqtjLx : Serializable {
    var ajlx: String? = null
    var count: String? = null
}
