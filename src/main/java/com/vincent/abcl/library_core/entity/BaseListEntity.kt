package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** A list with its total count. */
class BaseListEntity<T> : Serializable {
    var list: List<T>? = null
    var total: Int = 0
}
