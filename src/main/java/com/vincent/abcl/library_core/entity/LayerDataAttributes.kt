package com.vincent.abcl.library_core.entity

import java.io.Serializable

class LayerDataAttributes : Serializable {
    var name: String? = null
    var attribute: String? = null
    var value: String? = null
    var unit: String? = null
    var isRequired: Boolean = false
    var itemType: Int = 0
    var attributes: List<LayerAttributes>? = null
}
