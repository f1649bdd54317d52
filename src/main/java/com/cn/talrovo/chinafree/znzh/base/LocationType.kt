/*
 * Map location categories, each with a display description and a short flag string.
 */
package com.cn.talrovo.chinafree.znzh.base

enum class LocationType(var desc: String, var flag: String) {
    ICON_DISASTER("灾情点", "zqd"),
    ICON_AROUND_WATER("周边水源", "zbsy"),
    ICON_CAR("车辆", "zbsy")
}
