/*
 * Holds one case library record as parsed by Gson, with each property bound to the JSON key named
 * in its SerializedName annotation.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null; only
 * caseTypeName and content have defaults, so Kotlin callers may leave them out.
 */
data class CaseLibraryEntity(
    @SerializedName("abstracts")
    val abstracts: String?,
    @SerializedName("accessories")
    val accessories: List<Accessory>?,
    @SerializedName("businessId")
    val businessId: String?,
    @SerializedName("disasterTime")
    val disasterTime: Long?,
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("numberCollect")
    val numberCollect: Int?,
    @SerializedName("numberComment")
    val numberComment: Int?,
    @SerializedName("numberLike")
    val numberLike: Int?,
    @SerializedName("numberView")
    val numberView: Int?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("caseTypeName")
    val caseTypeName: String? = null,
    @SerializedName("content")
    val content: String? = null
)
