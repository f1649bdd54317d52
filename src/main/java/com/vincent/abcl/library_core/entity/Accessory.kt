/*
 * Models one attachment record for Gson to fill; each field is nullable, so a missing JSON key
 * leaves that property null.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

data class Accessory(
    @SerializedName("accessoryType")
    val accessoryType: String?,
    @SerializedName("bucketName")
    val bucketName: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uploadName")
    val uploadName: String?,
    @SerializedName("url")
    val url: String?
)
