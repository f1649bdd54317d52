package com.vincent.abcl.library_core.entity

import org.json.JSONObject

/** A map layer of the equipment/resource (装备资源) screen. */
class ZbzyLayerData(
    var id: String,
    var title: String,
    var micon: String,
    var json: JSONObject?,
    var isCheck: Boolean = false
)
