/*
 * Holds the filter values chosen in a dialog. Each new instance starts with its time window set to
 * the day range from DateUtils. copy() returns a second instance carrying the same field values.
 */
package com.cn.talrovo.chinafree.ui.yyjc.jcj.dialog

import com.cn.talrovo.chinafree.utils.DateUtils

/**
 *
 *      filter 数据
 *
 */
class FilterData {
    var dept: ZD? = null
    var ztType: String? = null
    var jqlx: ZD? = null
    var jqdj: ZD? = null
    var xzqh: ZD? = null
    var timeType: Int = 0
    var startTime: Long? = null
    var endTime: Long? = null

    /**
     * startTime and endTime take the time values of the first and second elements of the day
     * range, so a new instance has non-null times until a caller changes them.
     */
    init {
        val dayRange = DateUtils.getDayRange()
        startTime = dayRange.first.time
        endTime = dayRange.second.time
    }

    /**
     * This is a shallow copy: the ZD fields share references with the original, so a change inside
     * a ZD shows in both. The copied times overwrite the day range set by the new instance's init.
     */
    fun copy(): FilterData {
        val newData = FilterData()
        newData.dept = this.dept
        newData.jqlx = this.jqlx
        newData.jqdj = this.jqdj
        newData.xzqh = this.xzqh
        newData.timeType = this.timeType
        newData.startTime = this.startTime
        newData.endTime = this.endTime
        newData.ztType = this.ztType
        return newData
    }


    companion object {
        const val TYPE_JT = 0
        const val TYPE_JQT = 1
        const val TYPE_MONTH = 2
        const val TYPE_BJD = 3
        const val TYPE_BN = 4
        const val TYPE_ZDY = 5

        const val AJZT_TYPE_ALL = "03"
        const val AJZT_TYPE_CLZ = "01"
        const val AJZT_TYPE_YCZ = "02"
        const val AJZT_TYPE_YJA = "03"
    }

}
