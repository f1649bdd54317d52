/*
 * Holds a set of casualty statistics read from JSON by Gson, with one property per key.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * Some keys map to Int and others to String, so callers must convert the String values before
 * doing arithmetic, and any absent key gives null.
 */
data class CasualtyStatisticsBean(
    @SerializedName("bdslrs")
    val bdslrs: Int?,
    @SerializedName("dcrs")
    val dcrs: Int?,
    @SerializedName("bdssrs")
    val bdssrs: String?,
    @SerializedName("bdswrs")
    val bdswrs: String?,
    @SerializedName("bkrs")
    val bkrs: String?,
    @SerializedName("qzslrs")
    val qzslrs: Int?,
    @SerializedName("qzssrs")
    val qzssrs: String?,
    @SerializedName("qzswrs")
    val qzswrs: String?,
    @SerializedName("slzs")
    val slzs: Int?,
    @SerializedName("sszs")
    val sszs: Int?,
    @SerializedName("swzs")
    val swzs: Int?,
    @SerializedName("szds")
    val szds: Int?
)
