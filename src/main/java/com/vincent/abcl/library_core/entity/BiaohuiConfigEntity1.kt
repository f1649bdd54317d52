/*
 * Gson-mapped settings whose JSON keys equal the property names; colors and width are kept as
 * strings.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * In Kotlin calls only type must be given.
 */
data class BiaohuiConfigEntity1(
    @SerializedName("imgNo") val imgNo: String = "f111",
    @SerializedName("lineWidth") val lineWidth: String = "4",
    @SerializedName("lineColor") val lineColor: String = "#009688",
    @SerializedName("fillColor") val fillColor: String = "#74acff",
    @SerializedName("type") val type: String?
)
