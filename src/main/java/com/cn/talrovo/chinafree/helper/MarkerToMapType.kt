/*
 * Marker operations the map can be asked to perform: add, hide, show, remove, or simulate a click.
 */
package com.cn.talrovo.chinafree.helper

enum class MarkerToMapType(var desc: String) {
    /**
     * 添加marker
     */
    MARKER_ADD("添加marker"),
    /**
     * 隐藏marker
     */
    MARKER_HINT("隐藏marker"),
    /**
     * 显示Marker
     */
    MARKER_SHOW("显示marker"),
    /**
     * 删除marker
     */
    MARKER_REMOVE("删除marker"),
    /**
     * 模拟点击某个marker
     */
    MARKER_IMITATE_CLICK("模拟点击marker"),
}
