package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 交接班 (shift handover) record. */
class JjbInfo(
    var id: String?,
    var zbrq: String?,
    var tjryid: String?,
    var jbr: String?,
    var gznr: String?,
    var zt: String?,
    var ztmc: String?,
    var fj: String?,
    var zbxfjgid: String?,
    var zbxfjgmc: String?,
    var jiebr: String?,
    var jiebrxm: String?
) : Serializable
