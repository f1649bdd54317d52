/*
 * One duty person entry: all fields are nullable except isSelect, which defaults false; the last
 * four default to empty strings.
 */
package com.vincent.abcl.library_core.entity

data class DutyPersonBean(val id: String?, val name: String?, val ondutyDate: String?, val positionOndutyId: String?, val position_onduty_id: String?, val userId: String?, val user_id: String?, var isSelect: Boolean = false, val zbrq: String? = "",
                          val lxdh: String? = "", val dh: String? = "",
                          val zwmc: String? = "")
