/*
 * Search entity of type 5: an id with optional name, symbol and description.
 */
package com.vincent.abcl.library_core.entity

data class SearchE( val id: String,
                   val name: String?,
                   val symbol: String?,
                    val describe:String?) : SearchMultiEntity(){
    override  val type = 5
}
