/*
 * Holds a code, message and entry list; data stays null if the JSON omits it.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class SjcjTcDataDetailYaxxBean(
    /**
     * code : 40000
     * message : 未访问到数据
     * data : []
     */
    var code: Int? = 0,
    var message: String? = "",
    var data: List<SjcjTcDataDetailYaxxXqBean>? = null
)
