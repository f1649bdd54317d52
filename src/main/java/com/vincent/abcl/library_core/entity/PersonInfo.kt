/*
 * Holds one person's ID, name and phone number, each possibly null.
 */
package com.vincent.abcl.library_core.entity

data class PersonInfo(
    /**
     * 人员警综 id
     */
    val ryjbxxId: String?,
    /**
     * 人员名称
     */
    val xm :String?,
    /**
     * 人员联系电话
     */
    val yddh: String?
)
