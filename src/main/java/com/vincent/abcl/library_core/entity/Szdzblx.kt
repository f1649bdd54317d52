/*
 * Holds five nullable strings; only the last three can be reassigned.
 */
package com.vincent.abcl.library_core.entity

data class Szdzblx(val id:String?,val szdid:String?,var zblxdm:String?,var zblxmc:String?,var zblxsl:String?) {
}
