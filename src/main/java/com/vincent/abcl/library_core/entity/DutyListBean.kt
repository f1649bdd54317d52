/*
 * Groups DutyPersonBean entries with code, value and date; only isEnable is mutable, defaulting
 * true.
 */
package com.vincent.abcl.library_core.entity

data class DutyListBean(val code: String?, val value: String?, val data: List<DutyPersonBean>?, val date: String?,
                        var isEnable:Boolean? = true)
