package com.vincent.abcl.library_core.entity

import java.io.Serializable

class SceneInfo : Serializable {
    var id: String? = null
    var xcms: String? = null
    var fj_ids: String? = null
    var afdz: String? = null
    var cjsj: String? = null
    var bkrs: String? = null
    var qzssrs: String? = null
    var qzswrs: String? = null
    var dcrs: String? = null
    var bdssrs: String? = null
    var bdswrs: String? = null
    var ywqkdmmc: String? = null
    var rsmj: String? = null
    var hcwd: String? = null
    var xdsd: String? = null
    var tqdmmc: String? = null
    var qw: String? = null
    var fldjmc: String? = null
    var fxmc: String? = null
}
