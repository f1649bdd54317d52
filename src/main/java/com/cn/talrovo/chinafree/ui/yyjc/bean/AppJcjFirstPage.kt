package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Body of app_jcj_firstPage: the filter of the incident statistics (dept, type, level, division,
 * time range as "yyyy-MM-dd HH:mm:ss").
 */
class AppJcjFirstPage(
    var dept_id: String? = null,
    var ajlx: String? = null,
    var ajdj: String? = null,
    var xzqhdm: String? = null,
    var startTime: String? = null,
    var endTime: String? = null
)
