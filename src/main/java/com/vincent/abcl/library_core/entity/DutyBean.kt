/*
 * An immutable record of fifteen nullable string fields; equality, hashing, copy and toString
 * cover every field, so two beans differing only in update_time are unequal.
 */
package com.vincent.abcl.library_core.entity

/**
 * Both is_deleted and date stay raw strings, so callers must interpret and null-check them.
 */
data class DutyBean(val id: String?,
                    val self_jg_bh: String?,
                    val jgmc: String?,
                    val ctccphone: String?,
                    val name: String?,
                    val cmccphone: String?,
                    val vnumber: String?,
                    val jobname: String?,
                    val date: String?,
                    val officephone: String?,
                    val is_deleted: String?,
                    val create_user: String?,
                    val create_time: String?,
                    val update_user: String?,
                    val update_time: String?)
