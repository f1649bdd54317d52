/*
 * Mutable holder for corp_id, corp_name and an integer xxsl, all nullable and null until set.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class NoticeYyxx {
   var corp_id: String? = null
   var corp_name:String? = null
    var xxsl:Int? = null
}
