package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * One collection layer (图层) as the layer list returns it: id, code (e.g. SY_XHS), display name
 * and the table (tctb) its records are saved to.
 */
class SjcjTcBean(var id: String? = "",
                 var code: String? = "",
                 var name: String? = "",
                 var tctb: String? = "")
