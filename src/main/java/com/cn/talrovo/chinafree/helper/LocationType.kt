/*
 * Map location categories, each carrying a label and flag code.
 */
package com.cn.talrovo.chinafree.helper

enum class LocationType(var desc: String, var flag: String) {
    ICON_DISASTER("灾情点", "zqd"),

    ICON_AROUND_WATER("周边水源", "zbsy"),

    ICON_CAR("车辆", "zbsy")
}
