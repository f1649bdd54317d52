package com.vincent.abcl.library_map.data

import com.amap.api.services.core.LatLonPoint

/**
 * All fields are mutable; remark defaults to null when not supplied.
 */
/**
 * ext: extra place data a picker attaches (xzqhdm, xzqhmc, szld), read when a record is collected.
 */
data class PickAddress(var title: String, var address: String, var lp: LatLonPoint, var remark: String? = null,
                       var ext: HashMap<String, String>? = null)
