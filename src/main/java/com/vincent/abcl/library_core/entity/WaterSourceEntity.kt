package com.vincent.abcl.library_core.entity

import java.io.Serializable

class WaterSourceEntity : Serializable {
    var id: String? = null
    var gisX: String? = null
    var gisY: String? = null
    var cls: String? = null
    var sydz: String? = null
    var zj: String? = null
    var yl: String? = null
    var ll: String? = null
    var cldata: List<CarEntity>? = null
    var symc: String? = null
    // photos: cover, tap, and the four directions (北/东/南/西)
    var zpwjurl: String? = null
    var zpslt: String? = null
    var fwtb: String? = null
    var fwtd: String? = null
    var fwtn: String? = null
    var fwtx: String? = null
    var sylxmc: String? = null
    var shgd: String? = null
    var sybgc: String? = null
    var kyzt: Int? = null
    var zxjl: String? = null
    var sylx: String? = null
    var rl: String? = null
    var qsxs: String? = null
    var zqid: String? = null
}
