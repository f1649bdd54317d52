/*
 * One jgxq entry of JcjZdTjBean, with dept_id, dept_name and count as strings that start empty.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

class JcjZdTjListBean {
    var dept_id : String = ""
    var dept_name : String = ""
    var count : String = ""

}
