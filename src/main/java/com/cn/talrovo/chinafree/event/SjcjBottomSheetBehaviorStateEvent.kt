package com.cn.talrovo.chinafree.event

//车辆移动--底部弹窗state变化事件
data class SjcjBottomSheetBehaviorStateEvent(
    val state: Int//弹窗状态
)
