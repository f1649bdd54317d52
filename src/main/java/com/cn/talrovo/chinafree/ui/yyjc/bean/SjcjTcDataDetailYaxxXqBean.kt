package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * One entry in yaxx.data. bzrq stays a raw String, and the sample shows slash-separated dates.
 */
class SjcjTcDataDetailYaxxXqBean(
    /**
     *  "id": "862501046970619", //编号
     *  "yamc": "12kg磷酸铵盐干粉灭火器", //预案名称
     *  "yazl": "12kg磷酸铵盐干粉灭火器", //预案资料
     *  "bzrq": "2019/8/8",//编制日期
     *  "yadj": "二级",
     */

    var yamc: String? = "",
    var yazl: String? = "",
    var yadj: String? = "",
    var id: String? = "",
    var bzrq: String? = ""
)
