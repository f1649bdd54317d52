package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 机构 (department) tree node. */
class BaseJgxxBean : Serializable {
    var id: String? = null
    var dept_name: String? = null
    var area_number: String? = null
    var parent_id: String? = null
    var children: List<BaseJgxxBean>? = null
}
