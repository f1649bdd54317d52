package com.vincent.abcl.library_core.entity

/** 预案库 subgroup of knowledge items. */
class YakItem {
    var id: String? = null
    var mc: String? = null
    var children: List<ZskItem>? = null
}
