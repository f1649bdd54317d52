package com.cn.talrovo.chinafree.event

//地图选择坐标完成事件
data class PickerLatLngEvent(
    val address: String,
    val lat: Double,
    val lon: Double
)
