package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * One history record. Every field is a nullable String, including create_time, so callers do any
 * date parsing and must handle null or empty values.
 */
class SjcjSjjgDataHistoryBean(
    /**
     * dept_id : DEPT12
     * dept_name : 激光文件测试部门2
     * zddept_id : DEPT12
     * zddept_name : 激光文件测试部门2
     * czlx : 接收
     * layer_id : CRMDATA_5726
     * layer_name : 房屋市场
     * create_user :
     * create_name:2
     * content : 操作记录
     * czip : 192.168.22.19
     * create_time : 2019-12-31 12:54:41
     * dataid : DOC_CODE083
     * id : ea8600bcb1d347c48931d7db8ce69d31
     */
    var dept_id: String? = "",
    var dept_name: String? = "",
    var zddept_id: String? = "",
    var zddept_name: String? = "",
    var czlx: String? = "",
    var layer_id: String? = "",
    var layer_name: String? = "",
    var create_user: String? = "",
    var create_name: String? = "",
    var content: String? = "",
    var czip: String? = "",
    var create_time: String? = "",
    var dataid: String? = "",
    var id: String? = ""
)
