package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 数据字典 / 行政区划 tree node. */
class BaseDataBean : Serializable {
    var id: String? = null
    var parent_id: String? = null
    var parent_key: String? = null
    var dict_key: String? = null
    var dict_value: String? = null
    var hasChildren: Boolean = false
    var children: List<BaseDataBean>? = null
}
