/*
 * Request parameters defaulting to sffl 0 and yyzd 1, plus an optional key.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class GetAppList(
        val sffl: Int = 0,
        val yyzd: Int = 1  // zd传1
) {
    var key: String? = null
}
