/*
 * Operations that can be applied to a map marker: add, hide, show, remove and simulated click,
 * each with a description.
 */
package com.cn.talrovo.chinafree.znzh.base

enum class MarkerToMapType(var desc: String) {
    MARKER_ADD("添加marker"),
    MARKER_HINT("隐藏marker"),
    MARKER_SHOW("显示marker"),
    MARKER_REMOVE("删除marker"),
    MARKER_IMITATE_CLICK("模拟点击marker")
}
