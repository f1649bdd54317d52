package com.vincent.abcl.library_map.data

import com.amap.api.services.core.LatLonPoint

/**
 * All fields are mutable; remark defaults to null when not supplied.
 */
data class PickAddress(var title: String, var address: String, var lp: LatLonPoint, var remark: String? = null)
