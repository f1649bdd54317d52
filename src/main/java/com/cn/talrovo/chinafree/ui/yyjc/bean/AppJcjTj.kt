package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Answer of app_jcj_firstPage: totals by status (as text), counts by type, and the counts of the
 * divisions/depts below (xzqhs).
 */
class AppJcjTj {
    //警情总数
    var jqzs: String? = null
    //处理中
    var clzJqsl: String? = null
    //已处置
    var yczJqsl: String? = null
    //已结案
    var yjaJqsl: String? = null
    //火警
    var hjSl: Int = 0
    //抢险救援
    var qxSl: Int = 0
    //社会救助
    var jzSl: Int = 0
    //公务执勤
    var gwSl: Int = 0
    var xzqhs: List<AppJcjTjItem>? = null
}
