@file:JvmName("RepertoryMaterialsActivityKt")

package com.cn.talrovo.chinafree.ui.maintain

/**
 * Passed as the "type" extra; any other value leaves the title and submit toast unset.
 */
const val BIZ_DJ = -1 // 物资登记
const val BIZ_RK = 0 // 物资入库
const val BIZ_CK = 1 // 物资出库
