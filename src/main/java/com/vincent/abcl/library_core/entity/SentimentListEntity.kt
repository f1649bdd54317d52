/*
 * Serializable sentiment list item whose getQxStr turns the polarity code qx into a Chinese label.
 */
package com.vincent.abcl.library_core.entity

import java.io.Serializable

data class SentimentListEntity(
    var id: String,
    var fbsj: String?,
    var ly: String?,
    var mc: String?,
    var qx: String?,
    var yqnr: String?
) : Serializable {

    /**
     *  0中立1正面2负面
     */
    fun getQxStr(): String {
        // A null or unlisted code yields 未知; for example, "2" gives 负面.
        return when(qx) {
            "0" -> "中性"
            "1" ->  "正面"
            "2" -> "负面"
            else -> "未知"
        }
    }
}
