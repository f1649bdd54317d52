/*
 * Mutable request holding a nullable corp_id plus size and current, which start at 10 and 1 unless
 * reassigned.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class InfoGroupCorpName {
    var corp_id: String? = null
    var size: Int = 10
    var current: Int = 1
}
