/*
 * Holds one record keyed by a non-null id, with almost every other value an optional String, plus
 * two optional MutableList collections, a nullable Float and a nullable Boolean; only mc, dz,
 * gis_x, gis_y, gkms, fwsss, jl and sfjlzj can be reassigned.
 */
package com.vincent.abcl.library_core.entity

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the var
 * fields and the lists, so changing one after storing the instance in a HashSet or HashMap key
 * breaks lookups.
 */
data class DisasterSituationInfo(
    val id: String,
    val zqid: String?,
    var mc: String?,
    var dz: String?,
    var gis_x: String?,
    var gis_y: String?,
    val szlxdm: String?,
    val szdj: String?,
    var gkms: String?,
    var fwsss: String?,
    val lxr: String?,
    val lxdh: String?,
    val qxllfs: String?,
    val szrs: String?,
    val qzbkrs: String?,
    val qzswrs: String?,
    val qzssrs: String?,
    val qzzsrs: String?,
    val qzslrs: String?,
    val xfyswrs: String?,
    val xfyssrs: String?,
    val xfyzsrs: String?,
    val xfyslrs: String?,
    val zyjydwid: String?,
    val jyzbs: String?,
    val jywzs: String?,
    val shjylls: String?,
    val cyjydws: String?,
    val cyjycls: String?,
    val cyjyrs: String?,
    val jyzt: String?,
    val ysjczs: String?,
    val ysjjzs: String?,
    val ysjmj: String?,
    val yjyrs: String?,
    val yzyrs: String?,
    val bz: String?,
    val xcfk: String?,
    var jl: Float?,
    var sfjlzj: Boolean?,
    val attachment: MutableList<Attachment>?,
    val lx_data: MutableList<Szdzblx>?,
    val create_time: String?,
    val update_time: String?
)
