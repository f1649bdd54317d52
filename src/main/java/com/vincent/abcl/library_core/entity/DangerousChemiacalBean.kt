package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 危化品 list item (the first of the list is the "全部" type entry). */
class DangerousChemiacalBean(
    var id: String?,
    var dmz: String?,
    var mc: String?,
    var ywmc: String?,
    var lxdm: String?,
    var lxmc: String?,
    var bz: String?
) : Serializable
