package com.cn.talrovo.chinafree.ui.yyjc.bean

/** One group of the app registry (yygl_GetList): its name and its apps. */
class SubtypeDcApp {
    var code: String? = null
    var value: String? = null
    var children: ArrayList<DcApp>? = null
}
