package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Body of app_jcj_zqxx: one page of incidents under the statistics filter; ajzt_type is the
 * status bucket (01 处理中, 02 已处置, 03 已结案).
 */
class AppJcjZqxx(
    var current: Int = 1,
    var size: Int = 10,
    var startTime: String? = null,
    var endTime: String? = null,
    var ajlx: String? = null,
    var dept_id: String? = null,
    var keyword: String? = null,
    var ajdj: String? = null,
    var ajzt_type: String? = null,
    var xzqhdm: String? = null
)
