package com.vincent.abcl.library_core.entity

import java.io.Serializable

class MhdwZdbw : Serializable {
    /** 重点部位 id and name; never null, plans list the parts by name */
    var id: String = ""
    var zdbwmc: String = ""
    var zrr: String? = null
    var zdbwwz: String? = null
    var tz: String? = null
    var jzjgmc: String? = null
    var jzmj: String? = null
    var szcs: String? = null
    var szgd: String? = null
    var mhss: String? = null
    var nhdjdmmc: String? = null
    var qlyy: String? = null
    var ssxzmc: String? = null
    var xfanglqk: String? = null
    var wxx: String? = null
    var wxyqkmc: String? = null
    var fhbsslqk: String? = null
    var hzqkmc: String? = null
    var aqcks: String? = null
    var sscks: String? = null
    var xfdts: String? = null
    var bz: String? = null
}
