package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 战评总结 研判结果: the findings (records) and the units they came from (lydws, by index). */
class ZjbgInfo : Serializable {
    var records: List<ZjbgRecord>? = null
    var lydws: List<BaseJgxxBean>? = null
}

/** One finding: title (bt) and text (nr). */
class ZjbgRecord : Serializable {
    var bt: String? = null
    var nr: String? = null
}
