/*
 * Record in which only status is a var and can change after creation, with an optional JSONObject
 * alongside the text fields.
 */
package com.vincent.abcl.library_core.entity

import org.json.JSONObject

data class ReceviceInfo(
    val type: Int,
    val id: String,
    val title: String,
    val content: String,
    val time: String?,
    var status: Int,
    val jsonObject: JSONObject?
)
