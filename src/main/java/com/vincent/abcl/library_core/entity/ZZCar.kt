package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** A vehicle of an incident as the status popup lists it. */
class ZZCar(
    var id: String?,
    var dymc: String?,
    var clmc: String?,
    var clzzzt: String?,
    var cphm: String?,
    var dbldAndcdrs: String?,
    var checked: Boolean = false,
    var dept_id: String? = null,
    var zy: Boolean = false
) : Serializable
