package com.cn.talrovo.chinafree.ui.yyjc.bean

import com.google.gson.annotations.SerializedName

/**
 * Detail record whose dwmc and dwdz accept several source keys, so different layers can share one
 * bean. If a payload carries more than one alias, Gson keeps the last one it reads. When
 * serializing, Gson writes "mc" and "dz".
 */
class SjcjTcDataDetailBean(
    /**
     * id : 340fac72993e4b5c9ecban-8e50-263f4c4c3e2b
     * dwlx : 0-10000
     * xfsx : 2000
     * sbjhq_gsnxhs : 100
     * xfsb_gsnxhs : 100
     * xfsb_gpl : 100
     * xfsc : 100
     * sbjhq_gpl : 100
     * qtmhxt : 1.00
     * mc :
     * dz :
     * gis_x : 116.4
     * gis_y : 39.91
     * distance_meters : 1267.2107960511822
     * layer_id : 10146
     * layer_code : LAYERCODE_FJSBXXQTSJK
     * layer_name : 灭火器
     * bg : 11111213
     * dept_id : DEPT603
     * kyzt : 1
     * qyxydm :
     * shzt : 2
     * shr : 敏感信息审核专属账号
     * shsj : 2020-03-29 16:49:05
     * yaxx : {"code":40000,"message":"未访问到数据","data":[]}
     */
    var id: String? = "",
    var dwlx: String? = "",
    var xfsx: String? = "",
    var sbjhq_gsnxhs: String? = "",
    var xfsb_gsnxhs: String? = "",
    var xfsb_gpl: String? = "",
    var xfsc: String? = "",
    var sbjhq_gpl: String? = "",
    var qtmhxt: String? = "",

    @field:SerializedName(value = "mc", alternate = ["dwmc", "symc"])
    var dwmc: String? = "",

    @field:SerializedName(value = "dz", alternate = ["dwdz", "sydz"])
    var dwdz: String? = "",
    var gis_x: String? = "",
    var gis_y: String? = "",
    var distance_meters: Double? = 0.0,
    var layer_id: String? = "",
    var layer_code: String? = "",
    var layer_name: String? = "",
    var bg: String? = "",
    var dept_id: String? = "",
    var kyzt: String? = "",
    var qyxydm: String? = "",
    var shzt: String? = "",
    var shr: String? = "",
    var shsj: String? = "",
    var yaxx: SjcjTcDataDetailYaxxBean? = null
)
