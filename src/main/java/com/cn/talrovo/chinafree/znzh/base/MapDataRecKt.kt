@file:JvmName("MapDataRecKt")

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
/**
 * Parallel to cs_ZT by index, so both lists must keep the same order and length.
 */
val cs_ZT_STR = arrayListOf("后方指挥中心","现场指挥部","移动指挥车")
