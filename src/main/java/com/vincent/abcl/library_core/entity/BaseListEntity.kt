package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** One page of a list (records) with its total count. */
class BaseListEntity<T> : Serializable {
    var records: List<T> = emptyList()
    var total: Int = 0
}
