/*
 * Holds qqbsl, sbysl and count as strings, each empty until assigned, with no field nullable.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class SbyqqbZdTjByxqqhBean {
    var qqbsl : String = ""
    var sbysl : String = ""
    var count : String = ""
}
