/*
 * Plain mutable holder: every field is a nullable String that starts as null, so callers fill in
 * values after the no-argument constructor.
 */
package com.vincent.abcl.library_core.entity

class Yjxx {
    /**
     * 预警级别
     */
    var yjdj: String? = null
    /**
     * 预警类型
     */
    var yjlx: String? = null
    var fbsj: String? = null
    var ly: String? = null
    /**
     * 预警信息名称
     */
    var mc: String? = null
    var city: String? = null
    var type: String? = null
    var yjnr: String? = null

}
