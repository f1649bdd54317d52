package com.cn.talrovo.chinafree.ui.yyjc.bean

/**
 * Both fields are vals left null here; data may be absent.
 */
class DutyMonthData {
    /**
     * 字典的 key
     */
    val date: String? = null
    /**
     * 字典的 value
     */
    val data: MutableList<DutyPersonal>? = null
}
