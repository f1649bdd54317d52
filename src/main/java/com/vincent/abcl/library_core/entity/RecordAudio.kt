/*
 * Data holder with a required lyh string plus two nullable fields, lysc as an Int and lymc as a
 * String.
 */
package com.vincent.abcl.library_core.entity

data class RecordAudio(
    val lyh: String,
    val lysc: Int?,
    val lymc: String?
)
