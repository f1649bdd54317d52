package com.cn.talrovo.chinafree.ui.majorevents.details

/**
 * A WGS-84 position (latitude, longitude) as the event record stores it.
 */
data class MyMapLatLng(val latitude: Double, val longitude: Double)
