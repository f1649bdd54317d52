package com.cn.talrovo.chinafree.event

//车辆移动--底部弹窗slideOffset变化事件
data class SjcjBottomSheetBehaviorSlideEvent(
    val slideOffset: Float//弹窗偏移量
)
