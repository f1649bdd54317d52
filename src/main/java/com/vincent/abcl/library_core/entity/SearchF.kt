/*
 * Search entity of type 6 with a required id and date and an optional address.
 */
package com.vincent.abcl.library_core.entity

data class SearchF(val id: String,
                   val date: String,
                   val address: String?) : SearchMultiEntity(){
    override  val type = 6
}
