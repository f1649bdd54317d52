/*
 * Holds one plotting record parsed from JSON by Gson through the SerializedName keys, with every
 * field nullable; lat and lng carry no annotation, so Gson matches them by their property names.
 * lat, lng, bhys and mc are var, so they can be changed after parsing.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * 标绘结构对象
 */
data class BiaohuiEntity(
    var lat: Double?,
    var lng: Double?,
    @SerializedName("bhdxlxdm") val bhdxlxdm: String?,//标绘点线面
    @SerializedName("bhlx") val bhlx: String?,//标绘类型 0军队  1 反恐
    @SerializedName("bhys") var bhys: String?,//颜色
    @SerializedName("bhzbs") val bhzbs: String?,//标绘坐标
    @SerializedName("bz") val bz: Any?,//备注
    @SerializedName("create_time") val createTime: String?,
    @SerializedName("glid") val glid: Any?,//关联id
    @SerializedName("id") val id: String?,
    @SerializedName("lx") val lx: String?,//类型 0类型 1要素
    @SerializedName("mc") var mc: String?,
    @SerializedName("ms") val ms: String?,//描述 标绘描述
    @SerializedName("ssbhid") val ssbhid: Any?,//父节点id
    @SerializedName("bhdt") val bhdt: Any?,//标绘点图、对象库编号
    @SerializedName("sszqid") val sszqid: String?,//所属战区
) {
    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, toString
     * and copy.
     */
    var mapElementId: String? = null
}
