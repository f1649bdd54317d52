package com.vincent.abcl.library_core.entity

import java.io.Serializable

class ApprovalListEntity : Serializable {
    var id: String? = null
    var mc: String? = null
    var yjlx: String? = null
    var yjnr: String? = null
    var fbsj: String? = null
    var ywxzt: Int = 0
    /** 地址, 来源, 失效时间 */
    var dz: String? = null
    var ly: String? = null
    var sxsj: String? = null
    /** 预警级别代码 (1 国家级 … 4 县级) and 预警等级代码 (01 蓝色 … 05 白色) */
    var yjjbdm: String? = null
    var yjdjdm: String? = null
    /** 适用行政区划代码, comma-joined */
    var syxxzqhdmj: String = ""
}
