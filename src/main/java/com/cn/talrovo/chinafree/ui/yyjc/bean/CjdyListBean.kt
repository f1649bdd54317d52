/*
 * Holds the fields of one list item, all defaulting to empty strings.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class CjdyListBean {
    var id: String = ""
    var fl: String = ""
    var zwnr: String = ""
    var wtms: String = ""
}
