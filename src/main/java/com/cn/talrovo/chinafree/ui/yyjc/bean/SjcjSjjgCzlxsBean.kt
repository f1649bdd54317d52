/*
 * Holds one key with its document count, as found in czlxs arrays.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class SjcjSjjgCzlxsBean(
    var key: String? = "",
    var doc_count: Int? = 0
)
