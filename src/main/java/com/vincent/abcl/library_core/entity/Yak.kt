package com.vincent.abcl.library_core.entity

/** 预案库 group. */
class Yak {
    var id: String? = null
    var mc: String? = null
    var children: List<YakItem>? = null
}
