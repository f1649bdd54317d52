/*
 * Holds one located record with its layer, name, address, coordinates and distance in meters; Gson
 * fills name and address from whichever of their listed JSON keys is present.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for Gson to
 * use, and fields absent from the JSON keep these defaults.
 */
class SjcjDatasListBean(
    /**
     * id : 3539441ac6334f81a1c47b9673b06e94
     * mc :
     * dz :
     * gis_x : 113.53215412198
     * gis_y : 34.726630775034
     * distance_meters : 1814
     * layer_id : 10138
     */
    var id: String? = "",
    var layer_id: String? = "",

    @field:SerializedName(value = "mc", alternate = ["dwmc", "symc"])
    var dwmc: String? = "",

    @field:SerializedName(value = "dz", alternate = ["dwdz", "sydz"])
    var dwdz: String? = "",
    var gis_x: String? = "",
    var gis_y: String? = "",
    var distance_meters: Double? = 0.0,

    //用于判断数据是否为自定义标注图层数据，"layer_code":"LAYERCODE_GISOBJECTLAYER"
    //代表为封装图层数据不需要多清洗，保持原层数据即可
    var layer_code: String? = ""
)
