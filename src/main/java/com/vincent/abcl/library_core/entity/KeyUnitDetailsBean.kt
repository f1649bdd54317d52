package com.vincent.abcl.library_core.entity

import java.io.Serializable

/** 重点单位 details with its parts, dangerous goods, plans and linkage units. */
class KeyUnitDetailsBean : Serializable {
    var id: String? = null
    var dwmc: String? = null
    var dwpyjc: String? = null
    var dwdh: String? = null
    var dwdz: String? = null
    var gis_x: String? = null
    var gis_y: String? = null
    var fr: String? = null
    var frsfz: String? = null
    var frdbdh: String? = null
    var xzqy: String? = null
    var xzqymc: String? = null
    var cslxdm: String? = null
    var dept_id: String? = null
    var dept_name: String? = null
    var aqglr: String? = null
    var aqglrdh: String? = null
    var aqzrr: String? = null
    var aqzrrdh: String? = null
    // read-only so callers can smart-cast after a null check (Gson fills them)
    val mhdwZdbws: List<MhdwZdbw>? = null
    val mhdwWxps: List<MhdwWxp>? = null
    var mhdwSnpmt: List<MhdwSnpmt>? = null
    var mhdwSjt: List<MhdwSjt>? = null
    var yajbxx: List<Yajbxx>? = null
    var yajbxxCldjxxes: List<YajbxxCldjxxe>? = null
    var yjlddws: List<Yjlddw>? = null
    var dwdj: String? = null
    var fhss: String? = null
    var jzmj: String? = null
    var jzsl: String? = null
    var xfkzsxx: String? = null
    var zdmj: String? = null
    /** 自动消防设施: 0 none */
    var zdxfss: Int? = null

    /** 预案基本信息 as the server sends it. */
    class Yajbxx : Serializable {
        var id: String? = null
        var yabh: String? = null
        var zzr: String? = null
        var bz: String? = null
        var yajbxxCldjxxes: List<Cl>? = null
        var yajbxxYjldxxes: List<Yjld>? = null
    }

    class Cl : Serializable {
        var clid: String? = null
        var cphm: String? = null
        var cdzbmc: String? = null
        var cllxdm: String? = null
        var cllxmc: String? = null
        var dept_id: String? = null
        var deptname: String? = null
        var bz: String? = null
    }

    class Yjld : Serializable {
        var id: String? = null
        var dept_id: String? = null
        var dwmc: String? = null
        var dwdz: String? = null
        var dwlxmc: String? = null
        var lxr: String? = null
        var lxdh: String? = null
        var yjfwnr: String? = null
        var bz: String? = null
    }
}
