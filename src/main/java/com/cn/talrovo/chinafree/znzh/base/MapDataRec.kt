/*
 * Maps case type codes to mipmap icons for map markers, and holds two three-element lists of
 * command post codes and their display names.
 */
package com.cn.talrovo.chinafree.znzh.base

import com.cn.talrovo.chinafree.znzh.R

//  地图常用值
val endAddressZT = arrayListOf(
    R.mipmap.icon_fire_alarm, R.mipmap.icon_fire_alarm, R.mipmap.rescue_big_alarm,
    R.mipmap.counter_terrorism_alarm, R.mipmap.ic_official_on_duty,
    R.mipmap.help_alarm, R.mipmap.else_alarm
)

//地图值
val cs_ZT = arrayListOf("HFZHZX", "XCZHB", "YDZHC")
val cs_ZT_STR = arrayListOf("后方指挥中心","现场指挥部","移动指挥车")

object MapDataRec {
    // Known codes pick indices 1 to 5 of endAddressZT, so index 0 is never returned. For example,
    // "30000" gives counter_terrorism_alarm, and null or any other string gives else_alarm at
    // index 6.
    fun getCaseIcon(type: String?): Int {
        return when (type) {
            "10000" -> endAddressZT[1]
            "20000" -> endAddressZT[2]
            "30000" -> endAddressZT[3]
            "40000" -> endAddressZT[4]
            "50000" -> endAddressZT[5]
            else -> endAddressZT[6]
        }
    }

    // Gives the same resource as getCaseIcon for every input.
    fun getCaseIconMap(type: String?): Int {
        return when (type) {
            "10000" -> endAddressZT[1]
            "20000" -> endAddressZT[2]
            "30000" -> endAddressZT[3]
            "40000" -> endAddressZT[4]
            "50000" -> endAddressZT[5]
            else -> endAddressZT[6]
        }
    }
}
