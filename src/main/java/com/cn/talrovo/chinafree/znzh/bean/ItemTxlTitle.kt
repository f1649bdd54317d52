/*
 * Holds a titled, nullable list of SearchAble entries under pId and type.
 */
package com.cn.talrovo.chinafree.znzh.bean

import com.vincent.abcl.library_core.entity.SearchAble
import com.vincent.abcl.library_core.entity.Txl

data class ItemTxlTitle(
    val pId: String,
    val type: String,
    var title: String,
    var data: List<SearchAble>?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; starts null.
     */
    var txl: List<Txl>? = null
}
