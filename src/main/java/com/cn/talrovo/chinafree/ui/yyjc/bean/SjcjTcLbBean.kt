/*
 * Holds one list entry read with Gson; dwmc accepts the JSON key "mc" or the alternates "dwmc" and
 * "symc", and dwdz likewise accepts "dz", "dwdz" or "sydz".
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

import com.google.gson.annotations.SerializedName

class SjcjTcLbBean (var id:String?="",
                    var layer_id:String?="",
                    @SerializedName(value="mc",alternate = ["dwmc","symc"])
                    var dwmc:String?="",
                    @SerializedName(value="dz",alternate = ["dwdz","sydz"])
                    var dwdz:String?="",
                    var gis_x:String?="",
                    var gis_y:String?="",
                    var distance_meters:Double?=0.0,
                    var layer_code:String?="")
