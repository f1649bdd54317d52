@file:JvmName("MapDataRecKt")

package com.cn.talrovo.chinafree.helper

import com.cn.talrovo.chinafree.R

/**
 * Entries are index-aligned with the case codes, so index 0 is never read by MapDataRec. Keep this
 * order.
 */
val endAddressZT = arrayListOf(
    R.mipmap.icon_fire_alarm,
    R.mipmap.icon_fire_alarm,
    R.mipmap.rescue_big_alarm,
    R.mipmap.counter_terrorism_alarm,
    R.mipmap.ic_official_on_duty,
    R.mipmap.help_alarm,
    R.mipmap.else_alarm

)

val cs_ZT = arrayListOf(

    "HFZHZX",    //后方指挥中心
    "XCZHB",    //现场指挥部
    "YDZHC"     //移动指挥车
)


/**
 * Display names are index-aligned with cs_ZT. Reorder both together.
 */
val cs_ZT_STR = arrayListOf(
    "后方指挥中心",    //后方指挥中心
    "现场指挥部",    //现场指挥部
    "移动指挥车"         //移动指挥车
)
