package com.vincent.abcl.library_core.entity

import java.io.Serializable

class WaterPowerInfo : Serializable {
    var sfxypm: String? = null
    var gsqd: String? = null
    var children: List<WaterPowerInfo>? = null
    /** dictionary name and code of the entry */
    var mc: String? = null
    var dm: String? = null
}
