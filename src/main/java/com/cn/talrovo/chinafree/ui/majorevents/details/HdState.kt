package com.cn.talrovo.chinafree.ui.majorevents.details

/**
 * Stages of a major-event duty (HdListData.zt), in order: 签收 → 达场 → 抵达 → 进展 → 交接.
 */
object HdState {
    const val QIANSHOU = "01"
    const val DACHANG = "02"
    const val DIDA = "03"
    const val JINZHAN = "04"
    const val JIAOJIE = "05"
}
