/*
 * Data record whose fields mirror a source row; its gis_x, gis_y and id strings are also passed to
 * the WaterSource constructor.
 */
package com.vincent.abcl.library_core.entity

data class WaterXFSC(
    val dept_id: String,
    val deptname: Any,
    val gis_x: String,
    val gis_y: String,
    val gwxs: String,
    val id: String,
    val jlzt: Boolean,
    val jsll: Any,
    val rl: Any,
    val sjbb: String,
    val sybgc: String?,
    val tcsl: Int,
    val tcwz: String,
    val trsyid: Any,
    val trsymc: Any,
    val xzqhdm: String,
    val ywxtbsid: String
): WaterSource(gis_x, gis_y, id) {
    /**
     * Every WaterXFSC reports the same fixed itemType, 5, regardless of its field values.
     */
    override val itemType = 5
}
