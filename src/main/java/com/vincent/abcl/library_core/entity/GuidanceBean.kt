package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 处置指南 type. */
class GuidanceBean(
    var id: String?,
    var znlxmc: String?,
    var znlxdm: String?,
    var bz: String?
) : Serializable
