package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** One count of the forces sent to an incident (队伍, 车辆, 人员 …). */
class JqxxCdxxSzdData(var name: String?, var number: String?) : Serializable
