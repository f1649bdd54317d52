package com.cn.talrovo.chinafree.znzh.base

object MapDataRec {
    /**
     * Codes "10000" to "50000" map to endAddressZT indexes 1 to 5; null and any other code take
     * index 6.
     */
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

    /**
     * Same mapping as getCaseIcon.
     */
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
