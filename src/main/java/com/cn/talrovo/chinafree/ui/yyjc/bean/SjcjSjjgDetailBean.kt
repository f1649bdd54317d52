package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Same shape as SjcjSjjgBean, except the label arrives as "name" rather than "dept_name".
 */
class SjcjSjjgDetailBean(
    /**
     * name : 激光文件测试部门
     * id : DEPT12
     * doc_count : 16
     * czlxs : [{"key":"接收","doc_count":8},{"key":"归档","doc_count":8}]
     */
    var name: String? = "",
    var id: String? = "",
    var doc_count: Int? = 0,
    var czlxs: List<SjcjSjjgCzlxsBean>? = null
)
