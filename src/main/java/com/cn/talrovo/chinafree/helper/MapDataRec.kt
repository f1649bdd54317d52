/*
 * Turns incident type codes into icons. The two case-icon lookups return drawable IDs from
 * endAddressZT by position, and getIconNameByAjlx returns a resource name as a string. The
 * command-post code and label lists run in parallel.
 */
package com.cn.talrovo.chinafree.helper

import com.cn.talrovo.chinafree.R

/**
 * Codes 10000 to 50000 pick positions 1 to 5, and anything else picks position 6; for example,
 * 30000 returns position 3.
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
 * Kept in the same order as cs_ZT, so a code and its label share an index.
 */
val cs_ZT_STR = arrayListOf(
    "后方指挥中心",    //后方指挥中心
    "现场指挥部",    //现场指挥部
    "移动指挥车"         //移动指挥车
)

object MapDataRec {
    /**
     * 显示事件icon
     */
    fun getCaseIcon(type: String?) = when (type) {
        "10000" -> endAddressZT[1]
        "20000" -> endAddressZT[2]
        "30000" -> endAddressZT[3]
        "40000" -> endAddressZT[4]
        "50000" -> endAddressZT[5]
        else -> endAddressZT[6]
    }

    fun getCaseIconMap(type: String?) = when (type) {
        "10000" -> endAddressZT[1]              //火灾
        "20000" -> endAddressZT[2]              //救援
        "30000" -> endAddressZT[3]
        "40000" -> endAddressZT[4]              //公务
        "50000" -> endAddressZT[5]              //求助
        else -> endAddressZT[6]                 //其他
    }

    fun getIconNameByAjlx(ajlx: String?): String {
        // Unlike the drawable lookups, 60000 has its own branch here, and other or null codes take
        // the final fallback string.
        return when (ajlx) {
            "10000" -> "icon_fire_alarm"
            "20000" -> "rescue_big_alarm"
            "30000" -> "counter_terrorism_alarm"

            "40000" -> "ic_official_on_duty"
            "50000" -> "help_alarm"
            "60000" -> "else_alarm"
            else -> "e69e"
        }
    }
}
