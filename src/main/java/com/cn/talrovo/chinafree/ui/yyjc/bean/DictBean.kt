/*
 * Mutable holder for one dictionary record, with every field defaulting to empty.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class DictBean {
    var id: String = ""
    var parent_id: String = ""
    var parent_key: String = ""
    var dict_key: String = ""
    var dict_value: String = ""
    var code: String = ""
}
