package com.cn.talrovo.chinafree.event

//车辆移动--底部弹窗操作--唤醒
data class SjcjBottomSheetOptionEvent(
    val option: String,//当前事件的操作符（不同操作，携带不同的参数）
    val param: MutableList<Any>? = null//事件的自定义参数
)
