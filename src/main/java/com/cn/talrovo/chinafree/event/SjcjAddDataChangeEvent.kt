package com.cn.talrovo.chinafree.event

//车辆移动--新增数据选择数据变化事件
data class SjcjAddDataChangeEvent(
    val option: String//当前事件的操作符（不同操作，携带不同的参数）
)
