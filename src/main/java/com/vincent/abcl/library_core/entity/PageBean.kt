package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** One page of a list: data plus total and current page. */
class PageBean<T> : Serializable {
    var data: T? = null
    var total: Int = 0
    var current: Int = 1
    var size: Int = 10
}
