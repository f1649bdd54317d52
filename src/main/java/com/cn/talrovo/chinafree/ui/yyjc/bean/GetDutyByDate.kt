package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Body of the duty-roster request: the day ("yyyy-MM-dd") whose month is listed, and the unit.
 */
class GetDutyByDate {
    var date: String? = null
    var deptId: String? = null
}
