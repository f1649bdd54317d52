package com.vincent.abcl.library_core.entity

/**
 * 器材状态-参数值
 */
var drugZt = arrayOf( "01",  "02",  "03",  "04",  "05",  "99")
/**
 * 器材状态-描述值
 */
var arrayStr = arrayOf( "可用",  "保养",  "故障",  "维修",  "报废",  "其他")
/**
 * 人员状态-描述值
 */
var personZtStr = arrayOf("在岗", "住院", "出差", "出国", "借用", "休假", "请假", "学习", "培训", "帮工", "其他")
/**
 * 人员状态-参数值
 */
var personZt = arrayOf("12", "30", "40", "41", "11", "15", "18", "20", "21", "25", "99")
/**
 * 快捷信息选择器-数据源
 */
var quickField = arrayOf("火场用水量")

/**
 * 预警信息切换-数据源
 */
var approvalField = arrayOf(
    "预警信息",
    "灾情预警",
    "突发事件"
)
