package com.vincent.abcl.library_core.entity

import java.io.Serializable

/**
 * Forces dispatched to an incident (出动信息): units, vehicles, people, equipment and social forces.
 */
class JqxxCdxxData : Serializable {
    var deptnum: String? = null
    var carnum: String? = null
    var peoplenum: String? = null
    var zbnum: String? = null
    var shllNum: String? = null
}
