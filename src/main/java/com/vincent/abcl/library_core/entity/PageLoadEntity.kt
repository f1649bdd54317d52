/*
 * Extends ResponseBean with PageBean<List<T>> as its type argument, and adds a mutable current
 * count.
 */
package com.vincent.abcl.library_core.entity

import com.vincent.abcl.library_core.http.ResponseBean

data class PageLoadEntity<T>(
    var current: Int
) :
    ResponseBean<PageBean<List<T>>>()
