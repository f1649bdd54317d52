/*
 * An immutable record of fourteen nullable properties, all strings except the Boolean sfzx, with
 * equality, copy and toString generated over every one.
 */
package com.vincent.abcl.library_core.entity

/**
 * Both x and y are stored as strings, so any numeric use means parsing them and handling null or
 * malformed text.
 */
data class DpllxqzdxqData(val clid: String?,
                          val cljc: String?,
                          val cllxdm: String?,
                          val cllxmc: String?,
                          val cphm: String?,
                          val clzzzt: String?,
                          val czgpsbh: String?,
                          val clzzztmc: String?,
                          val dept_id: String?,
                          val dept_name: String?,
                          val dwsj: String?,
                          val x: String?,
                          val y: String?,
                          val sfzx: Boolean?)
