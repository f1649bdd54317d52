package com.cn.talrovo.chinafree.ui.yyjc.bean

/** A suggestion with its handling (app_getYjjy). */
class YjjyListBean {
    var id: String? = null
    var zwnr: String? = null
    var fkrmc: String? = null
    var fksj: String? = null
    var fkzt: String? = null
    var fkztmc: String? = null
    var hfnr: String? = null
}
