package com.cn.talrovo.chinafree.helper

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

    /**
     * Uses the same mapping as getCaseIcon. The codes must stay aligned with the order of
     * endAddressZT.
     */
    fun getCaseIconMap(type: String?) = when (type) {
        "10000" -> endAddressZT[1]              //火灾
        "20000" -> endAddressZT[2]              //救援
        "30000" -> endAddressZT[3]
        "40000" -> endAddressZT[4]              //公务
        "50000" -> endAddressZT[5]              //求助
        else -> endAddressZT[6]                 //其他
    }

    /**
     * Returns a resource name instead of an id. Any other code, including null, gets the fallback
     * name.
     */
    fun getIconNameByAjlx(ajlx: String?): String {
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
