/*
 * Pairs a nullable key with a nullable value, both used in data-class equality.
 */
package com.cn.talrovo.chinafree.ui.yyjc.bean

data class ZdData(
    val key: String?,
    val value: String?,
)
