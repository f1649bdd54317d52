package com.cn.talrovo.chinafree.ui.majorevents.details

import com.amap.api.services.core.LatLonPoint

/**
 * A raw GPS (WGS-84) position, handed to Converter.convertToGCJ02 for the map.
 */
class GpsLatLonPoint(latitude: Double, longitude: Double) : LatLonPoint(latitude, longitude)
