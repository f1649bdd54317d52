package com.cn.talrovo.chinafree.event

//电子入闸界面，保存数据提醒事件
data class DzryslbbEvent(
    val data: Any//保存数据时传递的自定义类型参数
)
