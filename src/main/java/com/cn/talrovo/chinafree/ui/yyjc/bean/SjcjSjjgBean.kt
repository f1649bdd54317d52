package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Per-department totals. doc_count is expected to match the czlxs entries summed; the sample gives
 * 8 + 8 = 16. This is not checked here.
 */
class SjcjSjjgBean(
    /**
     * dept_name : 激光文件测试部门
     * id : DEPT12
     * doc_count : 16
     * czlxs : [{"key":"接收","doc_count":8},{"key":"归档","doc_count":8}]
     */
    var dept_name: String? = "",
    var id: String? = "",
    var doc_count: Int? = 0,
    var czlxs: List<SjcjSjjgCzlxsBean>? = null
)
