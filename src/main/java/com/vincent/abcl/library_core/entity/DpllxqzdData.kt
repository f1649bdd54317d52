/*
 * Holds a department name, two string values and an optional list of DpllxqzdxqData entries.
 */
package com.vincent.abcl.library_core.entity

data class DpllxqzdData(val dept_name: String?,
                        val rysl: String?,
                        val zbsl: String?,
                        val list: List<DpllxqzdxqData>?)
