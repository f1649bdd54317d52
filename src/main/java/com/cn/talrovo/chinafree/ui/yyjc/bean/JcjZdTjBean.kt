/*
 * Response holding a jgxq list of JcjZdTjListBean rows, which may be null, plus count, clzsl,
 * yczsl and yjasl kept as strings.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class JcjZdTjBean {
    var jgxq : List<JcjZdTjListBean>? = null
    var count : String = ""
    var clzsl : String = ""
    var yczsl : String = ""
    var yjasl : String = ""
}
