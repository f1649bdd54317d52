/*
 * Point record with string coordinates; icon and type have fixed defaults.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

data class GeoEntity(
    val coordinates: List<String>,
    val icon: String = "f118",
    val type: String = "Point"
)
