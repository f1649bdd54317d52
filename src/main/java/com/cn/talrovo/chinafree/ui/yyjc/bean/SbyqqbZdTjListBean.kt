/*
 * Holds a district code, name and count, each kept as a string.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class SbyqqbZdTjListBean {
    /**
     * xzqhdm : 110017
     * name : 怀柔区
     * count : 11
     */
    var xzqhdm: String = ""
    var name: String = ""
    var count: String = ""
}
