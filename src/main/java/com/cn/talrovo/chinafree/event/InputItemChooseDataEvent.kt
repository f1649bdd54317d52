package com.cn.talrovo.chinafree.event

//填报管理--新增数据选择数据变化事件
data class InputItemChooseDataEvent(
    val option: String//当前事件的操作符（不同操作，携带不同的参数）
)
