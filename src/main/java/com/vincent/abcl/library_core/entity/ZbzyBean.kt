package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** A resource near an incident (water source, unit, …); type picks the kind. */
class ZbzyBean : Serializable {
    var type: String? = null
    var name: String? = null
    var symc: String? = null
    var sydz: String? = null
    var dwmc: String? = null
    var dwdz: String? = null
    var addr: String? = null
    var lxdh: String? = null
    var qsxs: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var line_distance: String? = null
    var sourceData: Any? = null
    private var position: Int = 0

    fun getPosition(): Int = position

    fun setPosition(value: Int) {
        position = value
    }
}
