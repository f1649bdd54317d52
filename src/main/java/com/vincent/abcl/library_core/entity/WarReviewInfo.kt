/*
 * Groups three strings, three Llxx lists and one Llxx; every field may be null.
 */
package com.vincent.abcl.library_core.entity

data class WarReviewInfo(
    val zptitle: String?,
    val zptime: String?,
    val zqxx: String?,
    val yjlddwxx: List<Llxx>?,
    val lqbzdwxx: List<Llxx>?,
    val zyll: List<Llxx>?,
    val spll: Llxx?,
)
