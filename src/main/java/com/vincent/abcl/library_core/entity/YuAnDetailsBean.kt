package com.vincent.abcl.library_core.entity

import java.io.Serializable

class YuAnDetailsBean : Serializable {
    var id: String? = null
    var yamc: String? = null
    var yabh: String? = null
    var yafj: String? = null
    var dwmc: String? = null
    var yadjmc: String? = null
    var yadjdm: String? = null
    var dept_name: String? = null
    var yabbh: String? = null
    var sfqy: String? = null
    var sfqymc: String? = null
    var wbyadz: String? = null
    var ajdjdm: String? = null
    var ajdjmc: String? = null
    var zdbwmc: String? = null
    var yasxh: String? = null
    var zzdw: String? = null
    var zzr: String? = null
    var bmdj: String? = null
    var yanr: String? = null
    var bz: String? = null
    var dxid: String? = null
    var ssxfjgid: String? = null
    var cf_zdbw_id: String? = null
    var yajbxx: List<KeyUnitDetailsBean.Yajbxx>? = null
    var yajbxxCldjxxes: List<YajbxxCldjxxe>? = null
    var yjlddws: List<Yjlddw>? = null
}
