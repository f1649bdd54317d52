/*
 * Maps one JSON record onto nullable fields through Gson, keyed by SerializedName.
 */
package com.cn.talrovo.chinafree.znzh.bean

import com.google.gson.annotations.SerializedName

/**
 * lat and lng have no SerializedName, so Gson matches them by field name, and only they are var;
 * bz, glid, ssbhid and bhdt are Any?, so Gson fills them with whatever JSON type arrives.
 */
data class BiaohuiEntity(
    var lat: Double?,
    var lng: Double?,
    @SerializedName("bhdxlxdm")
    val bhdxlxdm: String?,
    @SerializedName("bhlx")
    val bhlx: String?,
    @SerializedName("bhys")
    val bhys: String?,
    @SerializedName("bhzbs")
    val bhzbs: String?,
    @SerializedName("bz")
    val bz: Any?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("glid")
    val glid: Any?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("lx")
    val lx: String?,
    @SerializedName("mc")
    val mc: String?,
    @SerializedName("ms")
    val ms: String?,
    @SerializedName("ssbhid")
    val ssbhid: Any?,
    @SerializedName("bhdt")
    val bhdt: Any?,
    @SerializedName("sszqid")
    val sszqid: String?
)
