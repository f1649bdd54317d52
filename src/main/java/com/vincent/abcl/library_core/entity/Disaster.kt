/*
 * Models one disaster record as a Kotlin data class, so equality, hashing, copy and toString take
 * in every constructor property, including the nested FeedbackBean, ZZCar and RecordAudio lists.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only acceptDeptName, groupId and sxhInfo are var and can be reassigned after construction.
 * Fields typed with ? accept null, while all others, including dispatchCarList and thlys, must be
 * non-null.
 */
data class Disaster(
    val competentDeptName: String,
    var acceptDeptName: String,
    val ajdj: String,
    val ajlx: String,
    val bcxx: String,
    val bhmj: Int?,
    val bjnr: String,
    val bjr: String,
    val createTime: String,
    val czdx: String,
    val czdxName: String,
    val disasterLevelName: String?,
    val disasterStatus: String,
    val disasterStatusName: String?,
    val disasterTypeName: String?,
    val gisX: Double,
    val gisY: Double,
    val id: String,
    val jzjglxName: String?,
    val lasj: String?,
    val lfcs: Int?,
    val lxdh: String,
    val middleDeptId: String?,
    val regionName: String?,
    val rslc: Int,
    val rsmj: Int,
    val rybks: Int,
    val sfdz: String,
    val xcqk: String?,
    val ywqkbh: String,
    val ywqkbhName: String?,
    val zhcs: String,
    val zysx: String?,
    val zhcsName: String?,
    var groupId: String?,
    var sxhInfo: List<FeedbackBean>?,
    val dispatchCarList: List<ZZCar>,
    val thlys: List<RecordAudio>
)
