package com.cn.talrovo.chinafree.ui.me.watersourcenew

import java.io.Serializable

/**
 * One choice of SelectGwOrTysyActivity: a pipe network (管网, getWaterSelectList) or a natural
 * water source (天然水源, getWaterTysyList). Returned to the caller as the "entity" extra.
 */
data class WaterGwOrTysyEntity(
    var id: String? = "",
    var mc: String? = "",//管网名称
    var xzqhmc: String? = "",//行政区划
    var gwlxmc: String? = "",//管网类型
    var gwzj: String? = "",//管网直径(mm)
    var gwyl: String? = "",//管网压力(mpa)
    var gwll: String? = "",//管网流量(L/S)
    var symc: String? = "",//水源名称
    var dept_name: String? = "",//所属机构
    var sydz: String? = "",//水源地址
    var sygd: String? = "",//水源高度
    var sylxmc: String? = "",//水源类型
    var rl: String? = "",//容量(M3)
    var mj: String? = "",//面积(M2)
    var kyzt: Int? = 0//可用状态 1可用
) : Serializable
