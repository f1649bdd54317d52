/*
 * Holds one record whose fields are mostly typed Any, with only a few given concrete types. Every
 * field is fixed after construction except position and checked, which are mutable, and checked
 * starts false unless given.
 */
package com.vincent.abcl.library_core.entity

/**
 * Because both vars are constructor properties of a data class, they take part in equals, hashCode
 * and copy, so changing either one changes the record's equality and hash.
 */
data class WaterInfoBean(
    val bz: Any,
    val createDept: Any,
    val createTime: Any,
    val createUser: Any,
    val deptId: String,
    val deptName: Any,
    val fwtb: Any,
    val fwtd: Any,
    val fwtn: Any,
    val fwtx: Any,
    val gg: Any,
    val gisX: Double,
    val gisY: Double,
    val gsdw: Any,
    val gwid: String,
    val gwxs: Any,
    val gwyl: Any,
    val gwzj: Any,
    val id: String,
    val isDeleted: Any,
    val jkxs: Any,
    val jlzt: Boolean,
    val jzsj: Any,
    val kyzt: String,
    val lineDistance: Double,
    val ll: Any,
    val lxfs: Any,
    val qsxs: String,
    val qysj: Any,
    val shzt: Any,
    val sjbb: Int,
    val sjc: Long,
    val status: Any,
    val sybh: String,
    val sydz: String,
    val sylx: String,
    val symc: String,
    val szxs: Any,
    val updateTime: Any,
    val updateUser: Any,
    val xz: String,
    val yl: Any,
    val ythglid: Any,
    val ywxtbsid: String,
    val zk: Any,
    val zpslt: Any,
    val zpwjurl: Any,
    var position: Int,
    var checked: Boolean = false

)
