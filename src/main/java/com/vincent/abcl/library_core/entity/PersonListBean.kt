package com.vincent.abcl.library_core.entity

import org.json.JSONObject

/**
 * @param id 人员警综 id
 */
data class PersonListBean(
    val deptName: String?,
    val id: String,
    val mobile: String?,
    /**
     * 用户 id
     */
    val userId: String,
    /**
     * 人员名称
     */
    val userName :String?,
    /**
     * 职务
     */
    val zwName: String,
    val data: JSONObject?,
    var checked: Boolean?=false
)
