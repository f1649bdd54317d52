package com.vincent.abcl.library_core.entity

import java.io.Serializable

class WaterPowerInfo : Serializable {
    var sfxypm: String? = null
    var gsqd: String? = null
    var children: List<WaterPowerInfo>? = null
}
